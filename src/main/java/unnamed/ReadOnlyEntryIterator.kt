/*
 * Iterates a PersistentMap by walking its links from firstKey through hashMap, yielding each key
 * with its value as a ReadOnlyEntry.
 */
package unnamed

internal class ReadOnlyEntryIterator<K, out V>(map: PersistentMap<K, V>) : Iterator<Map.Entry<K, V>> {
    
    private val iterator = MapLinksIterator(map.firstKey, map.hashMap)
    
    override operator fun hasNext(): Boolean = iterator.hasNext()
    
    @Suppress("UNCHECKED_CAST")
    override fun next(): Map.Entry<K, V> {
        val key = iterator.nextKey as K
        val value = iterator.next().value
        
        return ReadOnlyEntry(key, value)
    }
}
