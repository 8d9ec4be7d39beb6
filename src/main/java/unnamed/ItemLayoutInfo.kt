/*
 * Describes list item layout. Counts and visible items must be supplied; offset, indices and
 * prefetch count default to zero, and orientation defaults to vertical.
 */
package unnamed

interface ItemLayoutInfo {
    val snapOffset: Long
        get() = 0L

    val startIndex: Int
        get() = 0

    val orientation: Orientation2
        get() = Orientation2.Vertical

    val endIndex: Int
        get() = 0

    val prefetchCount: Int
        get() = 0

    val totalItems: Int

    val visibleItemCount: Int

    val loadedItemCount: Int

    val visibleItems: List<ItemInfo>
}
