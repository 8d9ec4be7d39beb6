/*
 * Walks a persistent ordered map builder by following each entry's next-key link from nextKey, and
 * fails fast when the map changes other than through this iterator.
 */
package unnamed

class PersistentMapIterator2<K, V>(
    var nextKey: Any?,
    val map: PersistentOrderedMapBuilder<K, V>,
) : MutableIterator<MapEntry3<V>> {

    var valueSet = false
    var index = 0
    var lastKey: Any? = PackedOffsetUtil
    /**
     * Snapshot checked by next; remove refreshes it after its own removal so that removal does not
     * trip the check.
     */
    var modCount: Int = map.hashMap.modCount

    override fun next(): MapEntry3<V> {
        if (map.hashMap.modCount == modCount) {
            if (hasNext()) {
                lastKey = nextKey
                valueSet = true
                // A key that cannot be found means its hash changed after insertion, which is
                // reported as concurrent modification.
                index++
                val otherEntry = map.hashMap[nextKey] ?: throw ConcurrentModificationException(
                    "Hash code of a key (${nextKey}) has changed after it was added to the persistent map.",
                )
                nextKey = otherEntry.next
                return otherEntry
            }
            Assertions2.noSuchElement()
        }
        ConcurrentModificationUtil.throwModified()
    }

    /**
     * Progress is counted by index against size, not by the next key.
     */
    override fun hasNext() = index < map.hashMap.size

    override fun remove() {
        // Only one remove is allowed per next; a second one, or one before any next, goes to
        // illegalRemove.
        if (valueSet) {
            @Suppress("UNCHECKED_CAST")
            (map as MutableMap<Any?, Any?>).remove(lastKey)
            lastKey = null
            valueSet = false
            modCount = map.hashMap.modCount
            // Size shrank by one, so index drops by one to keep the index < size test right.
            index--
        }
        else {
            OverflowHandler.illegalRemove()
        }
    }
}
