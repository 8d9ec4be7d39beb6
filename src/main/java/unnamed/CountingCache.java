package unnamed;

import java.util.HashMap;

/**
 * getEntry reads only the HashMap, which put fills with each entry the base map creates. remove
 * drops the key from both the base map and the HashMap.
 */
public final class CountingCache<K, V> extends LinkedEntryMap<K, V> {
    public final HashMap<K, LinkedEntryMap.Entry<K, V>> cache = new HashMap<>();

    @Override
    public final LinkedEntryMap.Entry<K, V> getEntry(K key) {
        return this.cache.get(key);
    }

    @Override
    public final LinkedEntryMap.Entry<K, V> put(K key, V value) {
        LinkedEntryMap.Entry<K, V> entry = super.put(key, value);
        this.cache.put(key, entry);
        return entry;
    }

    @Override
    public final V remove(K key) {
        V removed = super.remove(key);
        this.cache.remove(key);
        return removed;
    }
}
