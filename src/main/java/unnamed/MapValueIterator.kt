/*
 * Returns each pair's value from an alternating key–value buffer, moving two slots per step.
 */
package unnamed

class MapValueIterator<K, V> : TrieIteratorPath<K, V, V>() {

    override fun next(): V {
        val result = buffer[index + 1]
        index += 2
        return result as V
    }
}
