/*
 * Sorts nodes by ascending sortKey and breaks ties by hashCode order.
 */
package unnamed

internal typealias ItemComparator = kotlin.Comparator<unnamed.DetachableNode>

internal object ItemOrdering {
    val comparator: ItemComparator = ItemComparator { left, right ->
        val keyDelta = left.sortKey.compareTo(right.sortKey)
        // Two nodes whose keys and hash codes both match still compare as equal.
        if (keyDelta == 0) left.hashCode().compareTo(right.hashCode()) else keyDelta
    }
}
