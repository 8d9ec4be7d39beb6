/*
 * A mutable set view over a PersistentOrderedMapBuilder's keys. Size and membership read its
 * hashMapBuilder, clear and remove write through to the map, and iteration is handed to
 * PersistentOrderedMapKeyIterator.
 */
package unnamed

class MapKeySetView<K, V>(
    val map: PersistentOrderedMapBuilder<K, V>
) : AbstractMutableSet<K>() {

    override val size: Int
        get() = map.hashMapBuilder.size

    override fun add(element: K): Boolean = throw UnsupportedOperationException()

    override fun clear() {
        map.clear()
    }

    override operator fun contains(element: K): Boolean = map.hashMapBuilder.containsKey(element)

    override fun iterator(): MutableIterator<K> = PersistentOrderedMapKeyIterator(map)

    /**
     * Checks first, so it returns true only when the key was present.
     */
    override fun remove(element: K): Boolean {
        if (map.hashMapBuilder.containsKey(element)) {
            map.remove(element)
            return true
        }
        return false
    }
}
