/*
 * Lookups first binary-search a sorted list of BoundedEntry objects and fall back to the overflow
 * map only for keys not found there. Every mutator keeps one invariant: the list holds at most
 * capacity entries, and each listed key is smaller than every overflow key. put pushes the list's
 * largest entry into overflow when the list is full, and removeAt pulls the smallest overflow
 * entry back onto the end of the list. Both containers start as shared empty collections and are
 * replaced by real ones on first use. After freeze, every mutating path goes through
 * ensureNotFrozen, which hands off to Errors.rejectModification.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;
import timber.log.Timber;

// Keeps up to `capacity` of the smallest keys in a sorted list; further entries go to an overflow TreeMap.
public class BoundedSortedMap<K extends Comparable<K>, V> extends AbstractMap<K, V> {
    public static final int DEFAULT_FLAG = 0;

    /**
     * Maximum size of the sorted list; with 0 every entry lands in overflow, because any insertion
     * point is at least 0.
     */
    public final int capacity;
    /**
     * Built on the first entrySet call and then reused; it is a live view over the map, not a
     * snapshot.
     */
    public volatile BoundedEntrySet entrySetView;

    /**
     * Sorted ascending by key with no duplicate keys; starts as Collections.emptyList, and put
     * swaps in an ArrayList before the first insertion.
     */
    public List<BoundedEntry> entries;
    /**
     * Holds only keys larger than any list key and is non-empty only while the list is full; a
     * TreeMap once ensureOverflowMap has run.
     */
    public Map<K, V> overflow;
    /**
     * Descending view of the same TreeMap, reassigned together with overflow in ensureOverflowMap
     * and freeze.
     */
    public Map<K, V> descendingOverflow;
    public boolean frozen;

    /**
     * Shared empty iterator and iterable that entriesIterable returns when overflow has no
     * entries, so no TreeMap view is needed.
     */
    public static final class EmptyIteration {
        public static final Iterator<Object> EMPTY_ITERATOR = new Iterator<Object>() {
            @Override
            public final boolean hasNext() {
                return false;
            }

            @Override
            public final Object next() {
                throw new NoSuchElementException();
            }

            @Override
            public final void remove() {
                throw new UnsupportedOperationException();
            }
        };
        public static final Iterable<Object> EMPTY_ITERABLE = new Iterable<Object>() {
            @Override
            public final Iterator<Object> iterator() {
                return BoundedSortedMap.EmptyIteration.EMPTY_ITERATOR;
            }
        };
    }

    /**
     * Every operation delegates to the enclosing map, so changes made through either one show in
     * the other.
     */
    public class BoundedEntrySet extends AbstractSet {
        @Override
        public final boolean add(Object obj) {
            Map.Entry entry = (Map.Entry) obj;
            // An entry whose key already maps to an equal value is rejected; any other entry is
            // inserted or overwrites the old value through put.
            if (contains(entry)) {
                return false;
            }

            K key = (K) entry.getKey();
            V value = (V) entry.getValue();
            BoundedSortedMap.this.put(key, value);
            return true;
        }

        @Override
        public final void clear() {
            BoundedSortedMap.this.clear();
        }

        @Override
        public final boolean contains(Object obj) {
            Map.Entry entry = (Map.Entry<?, ?>) obj;
            V v1 = (V) BoundedSortedMap.this.get(entry.getKey());
            V v2 = (V) entry.getValue();
            // Values match when they are the same reference or equals agrees.
            return v1 == v2 || (v1 != null && v1.equals(v2));
        }

        @Override
        public Iterator<Map.Entry<K, V>> iterator() {
            return new BoundedEntryIterator();
        }

        @Override
        public final boolean remove(Object obj) {
            Map.Entry entry = (Map.Entry<?, ?>) obj;
            if (!contains(entry)) {
                return false;
            }

            BoundedSortedMap.this.remove(entry.getKey());
            return true;
        }

        @Override
        public final int size() {
            return BoundedSortedMap.this.size();
        }
    }

    /**
     * The list element type: hashCode and equals follow the Map.Entry contract, so list entries
     * and overflow entries compare and hash interchangeably.
     */
    public final class BoundedEntry implements Map.Entry<K, V>, Comparable {
        public final K key;
        public V value;

        public BoundedEntry(K k, V v) {
            this.key = k;
            this.value = v;
        }

        @Override
        public final int compareTo(Object obj) {
            BoundedEntry entry = (BoundedEntry) obj;
            // Ordering uses the key only; the value plays no part.
            return this.key.compareTo(entry.key);
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }

            if (obj instanceof Map.Entry) {
                Map.Entry<?, ?> entry = (Map.Entry<?, ?>) obj;
                if (key == null ? entry.getKey() == null : key.equals(entry.getKey())) {
                    if (value == null ? entry.getValue() == null : value.equals(entry.getValue())) {
                        return true;
                    }
                }
            }
            return false;
        }

        @Override
        public final K getKey() {
            return this.key;
        }

        @Override
        public final V getValue() {
            return this.value;
        }

        @Override
        public final int hashCode() {
            // XOR of key and value hashes, the Map.Entry formula, which keeps the map's hashCode
            // sum consistent with the overflow TreeMap's own entries.
            return (this.key == null ? 0 : this.key.hashCode()) ^ (this.value != null ? this.value.hashCode() : 0);
        }

        @Override
        public final V setValue(V newVal) {
            // Checked here as well because put overwrites existing list keys through setValue; no
            // reordering is needed since the key is final.
            BoundedSortedMap.this.ensureNotFrozen();

            V oldVal = this.value;
            this.value = newVal;
            return oldVal;
        }

        @Override
        public final String toString() {
            return this.key + "=" + this.value;
        }

        public BoundedEntry() {
            throw null;
        }
    }

    /**
     * Walks the list in index order and then the overflow map; given the invariant, this yields
     * keys in ascending order.
     */
    public final class BoundedEntryIterator implements Iterator {
        public boolean canRemove;
        /**
         * Created lazily, so iterating a map with no overflow never builds a TreeMap iterator.
         */
        public Iterator<Map.Entry<K, V>> overflowIterator;
        /**
         * Index of the last list entry returned, -1 before the first next call; it keeps counting
         * past the list end during the overflow phase.
         */
        public int position = -1;

        public final Iterator<Map.Entry<K, V>> getOverflowIterator() {
            if (overflowIterator == null) {
                overflowIterator = overflow.entrySet().iterator();
            }
            return overflowIterator;
        }

        @Override
        public final boolean hasNext() {
            return (position + 1 < entries.size()) || (!overflow.isEmpty() && getOverflowIterator().hasNext());
        }

        @Override
        public final Object next() {
            canRemove = true;
            // Once position passes the list end, all later calls draw from the overflow iterator.
            if (++position < entries.size()) {
                return entries.get(position);
            } else {
                return getOverflowIterator().next();
            }
        }

        @Override
        public final void remove() {
            if (canRemove) {
                canRemove = false;
                ensureNotFrozen();
                // removeAt shifts later entries left and may append an overflow entry, so stepping
                // position back makes the next call return the shifted element; e.g. list [2,5,9]
                // with overflow {12}, removing 5 leaves [2,9,12] and next returns 9.
                if (position < entries.size()) {
                    removeAt(position--);
                } else {
                    getOverflowIterator().remove();
                }
            } else {
                // A remove without a preceding next goes to Timber.reportIllegalState and changes
                // nothing.
                Timber.reportIllegalState("remove() was called before next()");
            }
        }
    }

    /**
     * The shared empty collections avoid allocation until the first insertion.
     */
    public BoundedSortedMap(int i) {
        this.capacity = i;
        entries = Collections.emptyList();
        descendingOverflow = overflow = Collections.emptyMap();
    }

    // Returns the index of the key in the list, or -(insertion point + 1) if it is absent.
    public final int binarySearch(K k) {
        int size = entries.size();
        int hi = size - 1;
        if (hi >= 0) {
            // Testing the last key first makes appending ascending keys cheap: for keys [2,5,9],
            // k=10 returns -4 at once, which put turns into position 3.
            int cmp = k.compareTo(entries.get(hi).key);
            if (cmp > 0) {
                return -(size + 1);
            } else if (cmp == 0) {
                return hi;
            }
        }
        // Example: keys [2,5,9] and k=7 narrow lo to 2, so the result is -3, and put recovers
        // insertion position 2.
        int lo = 0;
        while (lo <= hi) {
            int mid = (lo + hi) / 2;
            int cmp = k.compareTo(entries.get(mid).key);
            if (cmp < 0) {
                hi = mid - 1;
            } else if (cmp > 0) {
                lo = mid + 1;
            } else {
                return mid;
            }
        }
        return -(lo + 1);
    }

    public final void ensureNotFrozen() {
        if (frozen) {
            Errors.rejectModification();
        }
    }

    /**
     * Indexes the list only, so i must be below the list size, not the map size.
     */
    public final Map.Entry<K, V> getEntry(int i) {
        return entries.get(i);
    }

    @Override
    public final void clear() {
        ensureNotFrozen();
        if (!entries.isEmpty()) {
            entries.clear();
        }
        if (!overflow.isEmpty()) {
            overflow.clear();
        }
    }

    @Override
    public final boolean containsKey(Object obj) {
        K thisKey = (K) obj;
        return binarySearch(thisKey) >= 0 ? true : overflow.containsKey(thisKey);
    }

    /**
     * Yields overflow entries only, with the shared empty iterable used when there are none.
     */
    public final Iterable<Map.Entry<K, V>> entriesIterable() {
        if (overflow.isEmpty()) {
            return (Iterable<Map.Entry<K, V>>) (Iterable) EmptyIteration.EMPTY_ITERABLE;
        }
        return overflow.entrySet();
    }

    public final SortedMap<K, V> ensureOverflowMap() {
        ensureNotFrozen();
        // A TreeMap is built only while overflow is still the empty placeholder; an existing
        // TreeMap is reused even after it has been emptied.
        if (overflow.isEmpty() && !(overflow instanceof TreeMap)) {
            TreeMap<K, V> treeMap = new TreeMap<>();
            overflow = treeMap;
            descendingOverflow = treeMap.descendingMap();
        }
        return (SortedMap<K, V>) overflow;
    }

    @Override
    public final Set<Map.Entry<K, V>> entrySet() {
        if (entrySetView == null) {
            entrySetView = new BoundedEntrySet();
        }
        return entrySetView;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj instanceof BoundedSortedMap) {
            BoundedSortedMap<?, ?> other = (BoundedSortedMap<?, ?>) obj;
            int size = size();
            if (size != other.size()) {
                return false;
            }
            int bSize = entries.size();
            // When the list sizes differ, entries cannot be paired by index, so the comparison
            // falls back to entry-set equality.
            if (bSize != other.entries.size()) {
                return entrySet().equals(other.entrySet());
            }
            // With equal total and list sizes, list entries are compared pairwise, and the
            // overflow maps only when there is any overflow.
            for (int i = 0; i < bSize; i++) {
                if (!getEntry(i).equals(other.getEntry(i))) {
                    return false;
                }
            }
            if (bSize != size) {
                return overflow.equals(other.overflow);
            } else {
                return true;
            }
        }

        // Any other Map type gets AbstractMap's entry-by-entry comparison.
        return super.equals(obj);
    }

    // Makes the map read-only; later mutations are rejected.
    public void freeze() {
        if (!frozen) {
            // Unmodifiable wrappers make direct mutator calls on overflow throw
            // UnsupportedOperationException; an empty map is replaced by the shared empty map.
            overflow = overflow.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(overflow);
            descendingOverflow = descendingOverflow.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(descendingOverflow);

            frozen = true;
        }
    }

    @Override
    public final V get(Object obj) {
        K k = (K) obj;
        int i = binarySearch(k);
        if (i >= 0) {
            return entries.get(i).value;
        } else {
            return overflow.get(k);
        }
    }

    @Override
    public final int hashCode() {
        // Sums entry hashes, the Map contract's formula, so the result matches hashCode of any
        // equal Map.
        int bHashCode = 0;
        int size = entries.size();
        for (int i = 0; i < size; i++) {
            bHashCode += entries.get(i).hashCode();
        }
        if (overflow.size() > 0) {
            bHashCode += overflow.hashCode();
        }
        return bHashCode;
    }

    public final V put(K t, V v) {
        ensureNotFrozen();
        // A key already in the list is overwritten in place; a key already in overflow falls
        // through to the TreeMap put below, and both paths return the old value.
        int index = binarySearch(t);
        if (index >= 0) {
            BoundedEntry boundedEntry = entries.get(index);
            return boundedEntry.setValue(v);
        }

        ensureNotFrozen();
        // Sized to capacity up front, since the list never grows past it.
        if (entries.isEmpty() && !(entries instanceof ArrayList)) {
            entries = new ArrayList<>(capacity);
        }

        int pos = -(index + 1);
        // Example with capacity 3 and list [2,5,9]: putting 12 gives pos 3, so it goes straight to
        // overflow.
        if (pos >= capacity) {
            return ensureOverflowMap().put(t, v);
        }
        // Putting 7 instead gives pos 2: the full list first evicts 9 into overflow, then 7 is
        // inserted, leaving [2,5,7] and overflow {9}.
        if (entries.size() == capacity) {
            BoundedEntry removed = entries.remove(capacity - 1);
            ensureOverflowMap().put(removed.key, removed.value);
        }
        entries.add(pos,new BoundedEntry(t, v));
        return null;
    }

    /**
     * Refills the freed slot from overflow, so the list stays full whenever overflow has entries.
     */
    public final V removeAt(int i) {
        ensureNotFrozen();
        V v = entries.remove(i).value;
        // The TreeMap iterator starts at the smallest overflow key, which exceeds every list key,
        // so appending it keeps the list sorted.
        if (!overflow.isEmpty()) {
            Iterator<Map.Entry<K, V>> it = ensureOverflowMap().entrySet().iterator();
            Map.Entry<K, V> next = it.next();
            entries.add(new BoundedEntry(next.getKey(), next.getValue()));
            it.remove();
        }
        return v;
    }

    @Override
    public final V remove(Object obj) {
        ensureNotFrozen();
        K k = (K) obj;
        int i = binarySearch(k);
        if (i >= 0) {
            return removeAt(i);
        } else if (overflow.isEmpty()) {
            return null;
        } else {
            return overflow.remove(k);
        }
    }

    @Override
    public final int size() {
        return entries.size() + overflow.size();
    }
}
