/*
 * Holds one mutable set keeping insertion order and ignoring duplicate items.
 */
package unnamed

import java.util.LinkedHashSet

class OrderedSetHolder {
    val items = LinkedHashSet<Any>()
}
