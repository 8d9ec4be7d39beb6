/*
 * Read-only view of a HashTrie's values: size and membership go to the map, and iteration walks
 * the trie from its root through an eight-level path.
 */
package unnamed

import kotlin.collections.AbstractCollection

class BackedValuesCollection<K, out V>(val backingMap: HashTrie<K, @UnsafeVariance V>) : AbstractCollection<V>()
{
    override val size: Int
        get() = backingMap.size

    override fun contains(element: @UnsafeVariance V): Boolean = backingMap.containsValue(element)
    override fun iterator(): Iterator<V> {
        val root = backingMap.root
        val path = Array<TrieIteratorPath<K, V>>(8) { MapValueIterator() }
        return ValuesIterator(root, path)
    }
}
