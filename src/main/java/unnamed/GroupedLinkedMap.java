/*
 * Keeps a circular doubly linked list of key entries around a sentinel head, with a HashMap from
 * key to entry for lookup. Each entry holds a list of values. get moves its entry to just after
 * head, while put appends new entries just before head. removeLast scans from the node before head
 * backwards, so entries that get never touched are drained first. When a key already has an entry,
 * the stored key is kept and a() is called on the passed key.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * An LRU cache with multiple values per key LRU.
 */
public final class GroupedLinkedMap<K extends voc, V> {
    public final Node<K, V> head = new Node<>();
    public final HashMap<K, Node<K, V>> keyToEntry = new HashMap<>();

    /**
     * A miss still creates and registers an entry, so the key takes part in ordering even with no
     * values. Values are returned last-in first-out, and null means none remain.
     */
    public V get(K key) {
        Node<K, V> entry = keyToEntry.get(key);
        if (entry == null) {
            entry = new Node<>(key);
            keyToEntry.put(key, entry);
        } else {
            key.a();
        }

        // Move the entry to the head of the list.
        entry.prev.next = entry.next;
        entry.next.prev = entry.prev;
        entry.prev = head;
        entry.next = head.next;
        entry.next.prev = entry;
        entry.prev.next = entry;

        final int valueSize = entry.values != null ? entry.values.size() : 0;
        return valueSize > 0 ? entry.values.remove(valueSize - 1) : null;
    }

    public void put(K key, V value) {
        Node<K, V> entry = keyToEntry.get(key);

        if (entry == null) {
            entry = new Node<>(key);
            // Append the entry at the tail of the list.
            entry.next = entry;
            entry.prev = entry;
            entry.prev = head.prev;
            entry.next = head;
            head.prev = entry;
            entry.prev.next = entry;
            keyToEntry.put(key, entry);
        } else {
            key.a();
        }

        if (entry.values == null) {
            entry.values = new ArrayList<>();
        }
        entry.values.add(value);
    }

    @Nullable
    public V removeLast() {
        // Unlinking an empty entry leaves its own prev pointer intact, so stepping to last.prev
        // stays valid. Empty entries are dropped on the way until a value is found or head is
        // reached.
        for (Node<K, V> last = head.prev; !last.equals(head); last = last.prev) {
            final int valueSize = last.values != null ? last.values.size() : 0;
            V removed = valueSize > 0 ? last.values.remove(valueSize - 1) : null;
            if (removed != null) {
                return removed;
            }

            // Unlink the empty entry and drop its key.
            last.prev.next = last.next;
            last.next.prev = last.prev;
            keyToEntry.remove(last.key);
            // a() is called on the key of every entry this removes.
            last.key.a();
        }

        return null;
    }

    @NonNull
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("GroupedLinkedMap( ");
        boolean hadAtLeastOneItem = false;
        for (Node<K, V> current = head.next; !current.equals(head); current = current.next) {
            hadAtLeastOneItem = true;
            sb.append('{').append(current.key).append(':').append(current.values != null ? current.values.size() : 0).append("}, ");

        }
        if (hadAtLeastOneItem) {
            // Removes the trailing ", ". Two keys print as "GroupedLinkedMap( {k:2}, {j:0} )".
            sb.delete(sb.length() - 2, sb.length());
        }
        return sb.append(" )").toString();
    }

    /**
     * next and prev start at the node itself, forming a one-element ring. The head sentinel has a
     * null key and is compared with equals.
     */
    public static final class Node<K, V> {
        public final K key;
        public Node<K, V> next = this;
        public Node<K, V> prev = this;
        public ArrayList<V> values;

        public Node() {
            this(null);
        }

        @SuppressWarnings("unchecked")
        public Node(voc key) {
            this.key = (K) key;
        }
    }
}
