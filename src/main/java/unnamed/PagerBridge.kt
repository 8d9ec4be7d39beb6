/*
 * Presents a PagerScrollState as an IndexedRange, reading visible and total item counts from it
 * and converting between pixel offsets and item positions with the state's average item size;
 * PixelConverter calls are forwarded to pxAsStateBridge.
 */
package unnamed

class PagerBridge(
    val pxAsStateBridge: PixelConverter,
    val lazyListState: PagerScrollState,
) : IndexedRange, PixelConverter by pxAsStateBridge {

    override fun setRange(initialIndex: Int, initialOffset: Int) {
        val averageItemSize = lazyListState.averageItemSize
        // A zero average size would divide by zero, so the offset falls back to 0; e.g. 150 px
        // over 100 px items gives 1.5.
        val indexOffset = if (averageItemSize != 0f) {
            initialOffset / averageItemSize
        } else {
            0f
        }
        lazyListState.scrollToItem(
            index = initialIndex,
            scrollOffset = indexOffset,
            noAnimation = true
        )
    }

    override val start: Int
        get() = lazyListState.firstVisibleItemIndex
    /**
     * With no visible items, end equals start.
     */
    override val end: Int
        get() = lazyListState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: start

    override val count: Int
        get() = lazyListState.totalItemCount

    override val size: Int
        get() = lazyListState.viewportSize


    override fun indexOf(value: Int): Int {
        val anchorItemIndex = lazyListState.anchorIndex
        // Example: average size 100, anchor 2, value 5 and first visible offset 0.5 give 300 - 50
        // = 250 before rounding and clamping.
        val relativeCurrentPageOffset = lazyListState.averageItemSize *
            (value - anchorItemIndex) -
            lazyListState.firstVisibleItemScrollOffset * lazyListState.averageItemSize
        val currentPagePositionOffset =
            FloatFormatter.round(relativeCurrentPageOffset + 0f)
        // Keep the target position within the scrollable bounds
        return ((lazyListState.measureTextSize() + currentPagePositionOffset)
            .coerceIn(lazyListState.minScrollPosition, lazyListState.maxScrollPosition) -
            lazyListState.measureTextSize()).toInt()
    }

}
