/*
 * Specializes AbstractEntryMap for a TrieMapBuilder, with V in both value type positions.
 */
package unnamed

class EntryMap<K, V>(builder: TrieMapBuilder<K, V>,
                     iterators: Array<out AbstractMapEntryIterator<out K, out V, out V>>) : AbstractEntryMap<K, V, V>(builder, iterators)
