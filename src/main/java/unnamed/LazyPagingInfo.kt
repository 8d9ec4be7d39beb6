/*
 * Exposes a PagedListState through ImageDimensions2: the item count, how many items fit in the
 * viewport, and the first and last visible indices.
 */
package unnamed

class LazyPagingInfo(val state: PagedListState) : ImageDimensions2 {
    override fun getWidth(): Int = state.itemCount()

    override fun getHeight(): Int {
        // No visible items gives 0.
        if (state.layoutInfo().visibleItems().size == 0) return 0
        val totalVisibleHeight: Int = LayoutInfoSizes.viewportSize(state.layoutInfo())
        val mainAxisSpacing = state.layoutInfo().itemSize() + state.layoutInfo().itemSpacing()
        if (mainAxisSpacing != 0) {
            // Example: a 1000px viewport with 90px items and 10px spacing gives 1000 / 100 = 10;
            // an item larger than the viewport gives 0, which falls back to 1.
            val height = totalVisibleHeight / mainAxisSpacing
            if (height >= 1) return height
        }
        return 1
    }

    override fun isLandscape(): Boolean = state.layoutInfo().visibleItems().isNotEmpty()

    /**
     * A negative first visible index is clamped to 0.
     */
    override fun getSampleSize(): Int = Math.max(0, state.firstVisibleIndex)

    /**
     * Last visible index, or the first visible index when none are visible, capped at itemCount -
     * 1.
     */
    override fun getRotation(): Int = Math.min(
        state.itemCount() - 1,
        state.layoutInfo().visibleItems().lastOrNull()?.index ?: state.firstVisibleIndex
    )
}
