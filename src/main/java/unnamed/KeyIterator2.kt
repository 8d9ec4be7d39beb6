package unnamed

/**
 * Yields keys only, which are returned as the iterator's element type.
 */
class KeyIterator2<K, V> : TrieIteratorPath<K, V, K>() {
    @Suppress("UNCHECKED_CAST")
    override fun next(): K {
        // Entries are stored as key/value pairs, so keys sit at every second slot.
        val current = index
        index = current + 2
        return buffer[current] as K
    }
}
