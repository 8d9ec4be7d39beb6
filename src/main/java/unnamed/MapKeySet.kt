/*
 * Exposes a PersistentMap2's keys as a read-only Set, reading size, membership and iteration from
 * it.
 */
package unnamed

class MapKeySet<K, V>(
    private val map: PersistentMap2<K, V>,
) : AbstractSet<K>() {

    override val size: Int
        get() = map.size()

    override fun contains(element: K): Boolean =
        map.backing.containsKey(element)

    override fun iterator(): Iterator<K> = KeyIterator(map)
}
