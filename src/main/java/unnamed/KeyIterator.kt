/*
 * Walks a map's keys read-only by driving a MapIteratorImpl built from the map's equivalence and
 * backing store. Removal always throws.
 */
package unnamed

import kotlin.jvm.internal.markers.KMappedMarker

class KeyIterator<K, V>(map: PersistentMap2<K, V>) : MutableIterator<K>, KMappedMarker {

    val delegate = MapIteratorImpl(map.equivalence, map.backing)

    override fun hasNext(): Boolean = delegate.hasNext()

    /**
     * Reads the key the delegate points at before advancing it, so each call returns that key and
     * then moves on.
     */
    override fun next(): K = delegate.currentKey.also {
        delegate.next()
    }

    override fun remove() {
        throw UnsupportedOperationException("Operation is not supported for read-only collection")
    }
}
