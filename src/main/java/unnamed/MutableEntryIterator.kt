/*
 * Yields the values of a MutableStateMap through its base entry iterator: next returns the pending
 * entry's value and advances, or calls IterationFailures.noEntry when none remains.
 */
package unnamed

class MutableEntryIterator<K, V>(
    map: MutableStateMap<K, V>,
    i: MutableIterator<MutableMap.MutableEntry<K, V>>
) : MapEntryIterator<K, V>(map, i), MutableIterator<V> {
    @Suppress("UNCHECKED_CAST")
    override fun next(): V {
        val entry = nextEntry
        if (entry != null) {
            advance()
            return entry.value
        }
        IterationFailures.noEntry()
        return null as V
    }
}
