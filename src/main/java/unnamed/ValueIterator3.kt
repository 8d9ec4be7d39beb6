/*
 * Yields a builder's values in its order starting at firstKey; remove deletes the current entry
 * from the builder.
 */
package unnamed

class ValueIterator3<K, V>(map: PersistentOrderedMapBuilder<K, V>) : MutableIterator<V> {
    @JvmField
    val delegate = PersistentMapIterator2<K, V>(map.firstKey, map)

    override fun hasNext() = delegate.hasNext()

    override fun next() = delegate.next().value

    override fun remove() = delegate.remove()
}
