/*
 * Holds two mutable LinkedHashMaps that accept null keys and values and iterate in insertion
 * order.
 */
package unnamed

import java.util.LinkedHashMap

class KeyedIndex {
    val entriesByKey: LinkedHashMap<Any?, Any?> = LinkedHashMap()

    val entriesByTag: LinkedHashMap<Any?, Any?> = LinkedHashMap()
}
