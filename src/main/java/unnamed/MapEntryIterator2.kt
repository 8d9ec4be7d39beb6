package unnamed

class MapEntryIterator2<K, V>(
    private val map: PersistentMap<K, V>,
) : AbstractMapEntryIterator<MapEntry2<K, V>>() {
    @Suppress("UNCHECKED_CAST")
    override fun next(): MapEntry2<K, V> {
        // Keys and values sit side by side in the buffer
        val position = index
        // Keys and values alternate, so each entry advances two slots. For example, position 4
        // reads the key at 4 and the value at 5.
        index = position + 2
        val buffer = buffer
        return MapEntry2(
            map,
            buffer[position] as K,
            buffer[position + 1] as V,
        )
    }
}
