/*
 * Entry iterator whose next advances the shared map iterator and hands out an entry view bound to
 * this iterator.
 */
package unnamed

/**
 * Mutable iterator over the entries of an [ImmutableMapNode].
 */
class EntryIterator2<K, V>(
    map: ImmutableMapNode<K, V>,
    iterator: Iterator<Any?>
) : MapEntryIterator<K, V>(map, iterator), MutableIterator<Any?> {

    override fun next(): Any? {
        advance()
        // A null lastEntry after advancing means nothing was left to return.
        if (lastEntry != null) {
            return MapEntry(this)
        }
        NoSuchElementThrower.throwNoSuchElement()
        return null
    }
}
