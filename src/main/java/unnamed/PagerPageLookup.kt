/*
 * Adapts a paging list state to index and offset lookups and scroll requests, and forwards scaling
 * to the wrapped ValueScaler.
 */
package unnamed

class PagerPageLookup(private val delegate: ValueScaler, private val state: ViewModelScope) : IndexedRange, ValueScaler {

    /**
     * start returns the total item count. end returns the index of the last visible item, or 0
     * when nothing is visible.
     */
    override val start: Int
        get() = state.layoutInfo().totalItemsCount()

    override val end: Int
        get() = state.layoutInfo().visibleItemsInfo().lastOrNull()?.index ?: 0

    override fun setRange(index: Int, offset: Int) = state.requestScrollToItem(index, offset, true)

    /**
     * Returns the offset of the item at [index]: taken from the visible items when it is shown,
     * otherwise estimated from the average line size.
     */
    override fun indexOf(index: Int): Int {
        val layoutInfo = state.layoutInfo()
        if (layoutInfo.visibleItemsInfo().isEmpty())
            return 0

        val firstIndex = state.firstVisibleItemIndex()
        // Off-screen items are estimated in whole lines, rounded away from the first visible
        // index. For example, with maxLines 3 and first visible 10, index 20 gives (2+10)/3 = 4
        // lines, and index 4 gives (-2-6)/3 = -2 lines. That count is multiplied by lineSize, and
        // the scroll offset is subtracted.
        if (index > end || firstIndex > index) {
            val maxLines = (state.lineState.value as LineConfiguration).maxLines
            val lineSize = GridMetrics.averageLineSize(layoutInfo)
            return ((maxLines - 1) * (if (index < state.firstVisibleItemIndex()) -1 else 1) + (index - state.firstVisibleItemIndex()))
                    .div(maxLines) * lineSize - state.firstVisibleItemScrollOffset()
        }

        return layoutInfo.visibleItemsInfo().firstOrNull { it.index == index }
                ?.let {
                    // The packed offset keeps one axis in the low 32 bits and the other in the
                    // high 32 bits. An in-range index missing from the visible items gives 0.
                    if (layoutInfo.orientation() == Orientation.Vertical) it.offset().toUInt().toInt()
                    else it.offset().shr(32).toInt()
                }
                ?: 0
    }

    override fun scale(value: Float): Float = delegate.scale(value)

    override val firstVisibleOffset: Int
        get() = state.firstVisibleItemScrollOffset()

    override val firstVisibleIndex: Int
        get() = state.firstVisibleItemIndex()

}
