/*
 * Presents a persistent hash map's entries as a set whose size and membership come straight from
 * the map.
 */
package unnamed

import kotlin.collections.AbstractSet

class MapEntrySet2<K, V>(val map: PersistentHashMap2<K, V>) : AbstractSet<Map.Entry<K, V>>(), MutableSetView<Map.Entry<K, V>> {

    override val size: Int
        get() = map.size

    override fun contains(element: Map.Entry<K, V>): Boolean {
        val value = map[element.key]
        return if (value != null)
            value == element.value
        else
            element.value == null && map.containsKey(element.key)

    }

    override fun iterator() = MapEntryIterator(map.root, Array(8) { ArrayMapEntryIterator() })
}
