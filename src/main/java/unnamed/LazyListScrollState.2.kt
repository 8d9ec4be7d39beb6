/*
 * Derives scroll metrics for a lazy list from the current measured page. Both layoutInfo and state
 * must be assigned before any method is called, or they throw. Each index and offset method
 * returns -1 or 0 when no items are placed.
 */
package unnamed

import kotlin.math.abs

class LazyListScrollState(
    val viewportSize: ViewportSizeProvider,
) : ScrollInfoProvider {

    lateinit var layoutInfo: MeasuredPage
    lateinit var state: LazyItemsState

    /**
     * Identity mapping: the offset passed in is returned unchanged.
     */
    override fun adjustIndex(scrollOffset: Int): Int = scrollOffset

    /**
     * Asks state for the slot of the target index, using the viewport start as the scroll offset,
     * and wraps it in a one-element list.
     */
    override fun layoutItems(
        targetIndex: Int,
        coordinatesDebugLabel: (Int, Int) -> Unit,
    ): List<LazyItemsState.LazyItemSlot> {
        val viewportStart = layoutInfo.viewportStart
        val slot = state.slotsFor(
            targetIndex = targetIndex,
            scrollOffset = viewportStart,
            adjustLayoutIndex = ScrollAdjuster(1, coordinatesDebugLabel, this),
            copyLayoutInfo = true,
        )
        return listOf(slot)
    }

    fun firstVisibleItemIndex(): Int {
        if (layoutInfo.placeables.isEmpty()) return -1
        // Long arithmetic keeps the subtraction from overflowing. For example, first index 2 with
        // 3 beyond-bounds items gives -1, which is clamped to 0.
        val maxOffset = layoutInfo.placeables.first().index.toLong() - layoutInfo.beyondBoundsItemCount
        return if (maxOffset < 0) 0 else maxOffset.toInt()
    }

    fun lastVisibleItemIndex(): Int {
        if (layoutInfo.placeables.isEmpty()) return -1
        // Extends past the last placed item and caps the result at viewportLength() - 1. For
        // example, last index 8 plus 2 extra gives 10, which is capped to 9 when the length is 10.
        val maxOffset = layoutInfo.placeables.last().index.toLong() + layoutInfo.beyondBoundsItemCount
        val lastIndex = viewportLength() - 1L
        return if (maxOffset > lastIndex) lastIndex.toInt() else maxOffset.toInt()
    }

    fun contentExtent(): Int {
        if (layoutInfo.placeables.isEmpty()) return 0
        // Takes the last item's offset plus both content paddings, minus the end spacing, as an
        // absolute value.
        return abs(
            layoutInfo.placeables.last().offset +
                layoutInfo.beforeContentPadding +
                layoutInfo.afterContentPadding -
                layoutInfo.endSpacing
        )
    }

    fun currentScrollOffset(): Int {
        if (layoutInfo.placeables.isEmpty()) return 0
        val firstOffset = -layoutInfo.startSpacing + layoutInfo.placeables.first().offset
        // A positive first offset counts as no scroll. For example, offset -40 with start spacing
        // 10 gives -50, so the result is 50.
        return abs(if (firstOffset > 0) 0 else firstOffset)
    }

    fun viewportLength(): Int = viewportSize.invoke()

    fun hasVisibleItems(): Boolean = layoutInfo.placeables.isNotEmpty()
}
