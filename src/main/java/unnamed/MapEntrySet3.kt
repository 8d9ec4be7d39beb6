/*
 * A live entry view over a PersistentHashMapBuilder: size, clear, iteration, lookup and removal
 * all act directly on the builder, while add always throws.
 */
package unnamed

class MapEntrySet3<K, V>(val map: PersistentHashMapBuilder<K, V>) : MapBuilderEntriesBase<MutableMap.MutableEntry<K, V>, K, V>() {

    override val size: Int
        get() = map.size

    override fun add(element: MutableMap.MutableEntry<K, V>): Boolean {
        throw UnsupportedOperationException()
    }

    override fun clear() {
        map.clear()
    }

    override fun iterator(): MutableIterator<MutableMap.MutableEntry<K, V>> {
        return MapBuilderEntriesIterator(map)
    }

    override fun containsEntry(element: Map.Entry<K, V>): Boolean {
        val value = map[element.key]
        // A null lookup is ambiguous, so a null expected value also needs containsKey: key k
        // mapped to null matches (k, null), but an absent k does not.
        return if (value != null) value == element.value else element.value == null && map.containsKey(element.key)
    }

    override fun removeEntry(element: Map.Entry<K, V>): Boolean {
        return map.remove(element.key, element.value)
    }
}
