/*
 * Map for Comparable keys that stores up to 16 entries in an ArrayList sorted by key and puts
 * larger keys into a TreeMap, so lookups binary-search the list before asking the overflow map.
 * Both stores start as shared empty collections and become real ones on the first write. put and
 * removeAt keep every list key below every overflow key, so iteration, which walks the list and
 * then the overflow map, yields ascending keys. Each mutator checks the immutable flag, which
 * makeImmutable sets after wrapping the overflow maps as unmodifiable.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * Sorted map that keeps its smallest keys in a sorted list and the remaining entries in a TreeMap.
 */
public class HybridSortedMap<K extends Comparable<K>, V> extends AbstractMap<K, V> {

    /**
     * Its equals and hashCode follow the Map.Entry contract, so an entry compares equal to any
     * other Map.Entry with equal key and value.
     */
    public final class Entry implements Map.Entry<K, V>, Comparable {
        public final K key;
        public V value;

        public Entry(K key, V value) {
            this.key = key;
            this.value = value;
        }

        public Entry() {
            throw null;
        }

        /**
         * Orders entries by key alone; the value plays no part.
         */
        public int compareTo(Object other) {
            return key.compareTo(((Entry) other).key);
        }

        @Override public final boolean equals(Object other) {
            if (other == this) {
                return true;
            }

            if (other instanceof Map.Entry) {
                Map.Entry<?, ?> e = (Map.Entry<?, ?>) other;
                return (key == null ? e.getKey() == null : key.equals(e.getKey()))
                        && (value == null ? e.getValue() == null : value.equals(e.getValue()));
            }

            return false;
        }

        @Override public final K getKey() {
            return key;
        }

        @Override public final V getValue() {
            return value;
        }

        @Override public final int hashCode() {
            return (key == null   ? 0 : key.hashCode()) ^
                (value == null ? 0 : value.hashCode());
        }

        /**
         * Goes through checkMutable, so entries handed out by the map cannot be changed once it is
         * immutable.
         */
        @Override public final V setValue(V v) {
            checkMutable();
            V oldValue = value;
            value = v;
            return oldValue;
        }

        @Override public final String toString() {
            return key + "=" + value;
        }
    }

    /**
     * Number of entries kept in the sorted list before further entries go to the overflow map.
     */
    private static final int MAX_INLINE_ELEMENTS = 16;

    /**
     * Set once by makeImmutable and never cleared; checkMutable reads it before each write.
     */
    public boolean immutable;

    /**
     * Kept sorted ascending by key and limited to 16 entries; it becomes an ArrayList of that
     * capacity on the first insert.
     */
    public List<Entry> entries = Collections.emptyList();
    /**
     * Stays the empty placeholder until an entry spills, then becomes the TreeMap from
     * overflowSorted; it holds only keys larger than the list's last key.
     */
    public Map<K, V> overflow = Collections.emptyMap();
    /**
     * Descending view of the same TreeMap, replaced together with it.
     */
    public Map<K, V> reversedOverflow = Collections.emptyMap();
    public volatile EntrySetView entrySetCache;

    public static final int NONE = 0;

    /**
     * Each mutator calls this first; when the map is immutable it calls Errors.a().
     */
    public final void checkMutable() {
        if (immutable) {
            Errors.a();
        }
    }

    /**
     * Returns the list index of key, or -(insertion point + 1) when the key is absent. The last
     * entry is checked first, so appending a larger key costs one comparison. Example: keys [2, 5,
     * 9] and key 12 give -(3 + 1) = -4 at once. Key 6 binary-searches to low = 2 and gives -3. An
     * empty list returns -1.
     */
    public final int indexOf(K key) {
        // optimize for adds at end
        int low = 0;
        int size = entries.size();
        int high = size - 1;
        if (high >= 0) {
            int cmp = key.compareTo(entries.get(high).key);
            if (cmp > 0) {
                return -(size + 1);
            } else if (cmp == 0) {
                return high;
            }
        }
        while (low <= high) {
            int mid = (low + high) / 2;
            Entry e = entries.get(mid);
            int cmp = key.compareTo(e.key);
            if (cmp < 0) {
                high = mid - 1;
            } else if (cmp > 0) {
                low = mid + 1;
            } else {
                return mid;
            }
        }
        return -(low + 1);
    }

    /**
     * Reaches only list entries; valid indexes run from 0 to the list size minus one.
     */
    public final Map.Entry<K, V> getEntryAt(int index) {
        return entries.get(index);
    }

    public final Set overflowEntrySet() {
        return overflow.isEmpty() ? Collections.emptySet() : overflow.entrySet();
    }

    /**
     * On first use it replaces the empty placeholder with a TreeMap and its descending view. A
     * non-empty overflow is always such a TreeMap, so the cast holds.
     */
    public final SortedMap<K, V> overflowSorted() {
        checkMutable();
        if (overflow.isEmpty() && !(overflow instanceof TreeMap)) {
            overflow = new TreeMap<>();
            reversedOverflow = ((TreeMap<K, V>) overflow).descendingMap();
        }
        return (SortedMap<K, V>) overflow;
    }

    @Override
    public final void clear() {
        checkMutable();
        // Only non-empty stores are cleared, so the shared empty placeholders are never touched.
        if (!entries.isEmpty()) {
            entries.clear();
        }
        if (!overflow.isEmpty()) {
            overflow.clear();
        }
    }

    @Override
    public final boolean containsKey(Object key) {
        // A key that is not Comparable throws ClassCastException here instead of returning false.
        Comparable k = (Comparable) key;
        return indexOf((K) k) >= 0 || overflow.containsKey(k);
    }

    @Override
    public final Set<Map.Entry<K, V>> entrySet() {
        if (entrySetCache == null) {
            entrySetCache = new EntrySetView();
        }
        return entrySetCache;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Maps of other classes fall back to AbstractMap.equals.
        if (!(o instanceof HybridSortedMap)) {
            return super.equals(o);
        }
        HybridSortedMap<K, V> other = (HybridSortedMap<K, V>) o;
        int size = size();
        if (size != other.size()) {
            return false;
        }
        int inLineSize1 = entries.size();
        int inLineSize2 = other.entries.size();
        // Different list sizes split the same entries differently, so only the full entry sets can
        // be compared.
        if (inLineSize1 != inLineSize2) {
            return entrySet().equals(other.entrySet());
        }
        for (int i = 0; i < inLineSize1; i++) {
            if (!getEntryAt(i).equals(other.getEntryAt(i))) {
                return false;
            }
        }
        // Once the list parts match position by position, only the overflow maps are left to
        // compare.
        if (inLineSize1 != size) {
            return overflow.equals(other.overflow);
        }
        return true;
    }

    /**
     * Writes through this class stay blocked after this by the immutable flag; calling it twice
     * has no further effect.
     */
    public void makeImmutable() {
        if (!immutable) {
            overflow =
                    overflow.isEmpty() ? Collections.<K, V>emptyMap() : Collections.unmodifiableMap(overflow);
            reversedOverflow =
                    reversedOverflow.isEmpty() ? Collections.<K, V>emptyMap() : Collections.unmodifiableMap(reversedOverflow);
            immutable = true;
        }
    }

    @Override
    public final V put(K key, V value) {
        checkMutable();
        int i = indexOf(key);
        // An existing list key has its value replaced in place, and the old value is returned.
        if (i >= 0) {
            return entries.get(i).setValue(value);
        }
        checkMutable();
        if (entries.isEmpty() && !(entries instanceof ArrayList)) {
            entries = new ArrayList<>(MAX_INLINE_ELEMENTS);
        }
        // The insertion point is 16 or more only when the key is larger than every list key, so
        // such a key goes to the overflow map and put returns the TreeMap's previous value.
        i = -(i + 1);
        if (i >= MAX_INLINE_ELEMENTS) {
            return overflowSorted().put(key, value);
        }
        // A full list first moves its largest entry to overflow so the new key fits. Example: the
        // last key is 40 and 25 is put at point 10, so 40 moves to overflow, 25 is inserted and
        // null is returned.
        if (entries.size() == MAX_INLINE_ELEMENTS) {
            Entry last = entries.remove(MAX_INLINE_ELEMENTS - 1);
            overflowSorted().put(last.key, last.value);
        }
        entries.add(i, new Entry(key, value));
        return null;
    }

    @Override
    public final V get(Object key) {
        Comparable k = (Comparable) key;
        int i = indexOf((K) k);
        if (i >= 0) {
            return entries.get(i).getValue();
        }
        // A key not in the list is looked up in overflow, which returns null when the key is
        // absent there too.
        return overflow.get(k);
    }

    public final V removeAt(int index) {
        checkMutable();
        // After the removal, the smallest overflow entry, the TreeMap's first, is moved to the
        // list's end; it is larger than every list key, so the list stays sorted and full.
        V ret = entries.remove(index).getValue();
        if (!overflow.isEmpty()) {
            Iterator<Map.Entry<K, V>> it = overflowSorted().entrySet().iterator();
            Map.Entry<K, V> next = it.next();
            entries.add(new Entry(next.getKey(), next.getValue()));
            it.remove();
        }
        return ret;
    }

    @Override
    public final int hashCode() {
        // Sums entry hashes, and the overflow map's hash is itself the sum of its entries, so
        // equal maps of any Map class hash alike.
        int size = 0, n = entries.size();
        for (int i = 0; i < n; i++) {
            Map.Entry e = entries.get(i);
            size += e.hashCode();
        }
        if (overflow.size() > 0) {
            size += overflow.hashCode();
        }
        return size;
    }

    @Override
    public final V remove(Object o) {
        checkMutable();
        Comparable k = (Comparable) o;
        int i = indexOf((K) k);
        if (i >= 0) {
            return removeAt(i);
        }
        // Keys not in the list are removed from overflow; the empty placeholder is skipped.
        return overflow.isEmpty() ? null : overflow.remove(k);
    }

    /**
     * Iterates the inline entries first, then the entries of the overflow map.
     */
    public final class EntryIterator implements Iterator {
        /**
         * Set by next and cleared by remove, so each next allows at most one remove.
         */
        public boolean nextCalled;
        public Iterator<Map.Entry<K, V>> overflowIter;

        /**
         * Counts every entry returned by next, list entries and overflow entries alike, and starts
         * before the first one.
         */
        public int position = -1;

        /**
         * Created on first need and then reused, so overflow iteration keeps its place between
         * calls.
         */
        public final Iterator<Map.Entry<K, V>> overflowIterator() {
            if (overflowIter == null) {
                overflowIter = overflow.entrySet().iterator();
            }
            return overflowIter;
        }

        @Override
        public final boolean hasNext() {
            return position + 1 < entries.size()
                    || !overflow.isEmpty()
                        && overflowIterator().hasNext();
        }

        @Override
        public final Object next() {
            nextCalled = true;
            if (++position < entries.size()) {
                return entries.get(position);
            }
            return overflowIterator().next();
        }

        @Override
        public final void remove() {
            // A remove with no preceding next is reported through Logger4.d and removes nothing.
            if (!nextCalled) {
                Logger4.d("remove() was called before next()");
                return;
            }
            nextCalled = false;
            checkMutable();
            // Removing a list entry shifts later entries left, so position steps back and the next
            // call returns the entry that moved into this slot.
            if (position < entries.size()) {
                removeAt(position--);
            } else {
                overflowIterator().remove();
            }
        }
    }

    public class EntrySetView extends AbstractSet<Map.Entry<K, V>> {
        @Override
        public final boolean add(Map.Entry<K, V> entry) {
            // Inserts only when this exact key and value pair is absent; an existing key with
            // another value gets its value replaced, yet add still returns true.
            if (!contains(entry)) {
                put(entry.getKey(), entry.getValue());
                return true;
            }
            return false;
        }

        @Override
        public final void clear() {
            HybridSortedMap.this.clear();
        }

        @Override
        public final boolean contains(Object o) {
            Map.Entry<?, ?> entry = (Map.Entry<?, ?>) o;
            // Membership means that get for the entry's key returns a value equal to the entry's
            // value.
            V value = get(entry.getKey());
            Object entryValue = entry.getValue();
            return value == entryValue || (value != null && value.equals(entryValue));
        }

        @Override
        public Iterator<Map.Entry<K, V>> iterator() {
            return new EntryIterator();
        }

        @Override
        public final boolean remove(Object o) {
            Map.Entry<?, ?> entry = (Map.Entry<?, ?>) o;
            // Removes by key only after confirming the whole pair matches.
            if (contains(entry)) {
                HybridSortedMap.this.remove(entry.getKey());
                return true;
            }
            return false;
        }

        @Override
        public final int size() {
            return HybridSortedMap.this.size();
        }
    }

    @Override
    public final int size() {
        // Counts list and overflow entries together.
        return entries.size() + overflow.size();
    }
}
