package unnamed

/**
 * Scroll and layout information of a [LazyListState] along its main axis.
 */
class LazyLayoutScrollAdapter(val state: LazyListState, val shouldReverseSortingData: Boolean) : ScrollAdapter {
    override fun contentPadding(): Int {
        // Sum of the before and after padding, e.g. 16 + 24 = 40.
        return state.layoutInfo().beforeContentPadding().let { size ->
            state.layoutInfo().afterContentPadding() + size
        }
    }

    override fun scrollOffset(): Float {
        return state.layoutInfo().pagerScrollDistance(state.itemCount())
    }

    override fun collectionInfo(): CollectionInfo {
        // The item count goes in the first argument when shouldReverseSortingData is set, else in
        // the second.
        return if (shouldReverseSortingData) CollectionInfo(
            state.itemCount(),
            1
        ) else CollectionInfo(1, state.itemCount())
    }

    override fun viewport(): Int {
        // The viewport size is packed: width in the high 32 bits, height in the low 32 bits.
        return if (state.layoutInfo().orientation() == Orientation2.Vertical) {
            // Vertical takes the low 32 bits, horizontal the high ones: packed 1080 and 1920 give
            // 1920 vertical, 1080 horizontal.
            state.layoutInfo().viewportSize() and 0xffffffffL
        } else {
            state.layoutInfo().viewportSize() shr 32
        }.toInt()
    }

    override fun maxScrollOffset(): Float {
        return ComposeUtils2.measureTextSize(state = state)
    }

    override suspend fun scrollToItem(indexToScrollTo: Int) {
        state.scrollToItemInternal(index = indexToScrollTo)
    }
}
