/*
 * Iterates map values in a flat table, where each key is followed by its value.
 */
package unnamed

class ValueIterator2<K, V> : AbstractMapEntryIterator<K, V, V>() {
    @Suppress("UNCHECKED_CAST")
    override fun next(): V {
        val key = index
        index += 2
        return table[key + 1] as V
    }
}
