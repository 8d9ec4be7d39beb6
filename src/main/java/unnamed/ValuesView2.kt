/*
 * A live values view of the builder: size, contains and clear go to the map, add is refused, and
 * iteration walks the trie with eight preallocated node iterators.
 */
package unnamed

class ValuesView2<K, V>(val map: PersistentHashMapBuilder2<K, V>) : AbstractMutableCollection<V>() {
    override val size: Int
        get() = map.size

    override fun add(element: V): Boolean {
        throw UnsupportedOperationException()
    }

    override fun clear() {
        map.clear()
    }

    override fun contains(element: V): Boolean {
        return map.containsValue(element)
    }

    override fun iterator(): MutableIterator<V> {
        val path = Array<TrieNodeIterator<K, V, V>>(8) { TrieValueIterator<K, V>() }
        return ValueIterator2<K, V>(map, path)
    }
}
