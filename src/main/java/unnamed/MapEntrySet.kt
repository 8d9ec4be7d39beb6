/*
 * Exposes a TrieHashMap's entries as a read-only set. Size and lookups go through the map, and the
 * iterator walks the trie from its root node.
 */
package unnamed

import kotlin.collections.AbstractSet

internal class MapEntrySet<K, V>(private val map: TrieHashMap<K, V>) : AbstractSet<Map.Entry<K, V>>() {
    override val size: Int
        get() = this.map.size

    override fun contains(element: Map.Entry<K, V>): Boolean {
        val value = this.map.get(element.key)

        if (value != null) {
            return value == element.value
        }

        // A null from get is ambiguous, so containsKey tells a key mapped to null apart from a
        // missing one.
        return element.value == null && this.map.containsKey(element.key)
    }

    public override fun iterator(): Iterator<Map.Entry<K, V>> {
        val trieNode = this.map.node
        // Eight path objects are prepared for the iterator.
        val paths = arrayOfNulls<TrieIteratorPath<K, V>>(8)

        for (i in 0..7) {
            paths[i] = TrieEntryIteratorPath<K, V>()
        }
        return TrieEntriesIterator(trieNode, paths)
    }
}
