/*
 * Read-only key view over a PersistentHashMap2: size and membership go to the map, and iteration
 * walks the map's root node.
 */
package unnamed

import kotlin.collections.AbstractSet

class MapKeySet2<K, V>(val map: PersistentHashMap2<K, V>) : AbstractSet<K>(), MutableSetView<K> {
    override val size: Int get() = map.size()

    override fun contains(element: K): Boolean = map.containsKey(element)

    override fun iterator(): Iterator<K> =
        HashKeyIterator(map.root, Array<NodeIterator<K, V>>(8) { KeyNodeIterator<K, V>() })
}
