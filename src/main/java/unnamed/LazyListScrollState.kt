/*
 * Tracks drag state for a reorderable list as observable values. snapToNearestItem finds the
 * hovered item and writes only pendingIndex, without calling onMove.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class LazyListScrollState(
    val listState: ReorderableListState,
    val scope: CoroutineScope,
    val settings: ListSettings?,
    val onMove: (Int, Int) -> Unit
) {
    val scrollOffset = Value(0f)
    val selectedState = stateOf<DraggedItemInfo?>(null)
    val pendingIndex = IntValue(-1)
    val derivedSelected = derivedOf(StateLambda(this, 2))
    /**
     * Reads initialIndex of the selected item, or -1 when none.
     */
    val currentIndex: Int
        get() = selectedState.value?.initialIndex ?: -1

    fun snapToNearestItem(draggingOffset: Float, currentDraggedIndex: Int, lazyListOrientation: ListOrientation) {
        // This sum is tested only in the horizontal case and against the last item's end.
        val itemViewportStartOffset = currentDraggedIndex + draggingOffset

        // Iterate items in layout and find the item that is being hovered
        var hoveredItem: ItemInfo? = null
        for (item in listState.layoutInfo.items) {
            val preItemViewportStart = item.offset - listState.layoutInfo.itemSpacing / 2f
            val itemCenter = item.offset + ((item.size / 1f) / 2f)
            val itemMax = item.offset + (item.size / 1f)
            val postItemViewportEnd = itemMax + listState.layoutInfo.itemSpacing / 2f
            // Vertical needs the offset from half a spacing before the item up to its center;
            // horizontal needs it from the center to half a spacing past the end. With offset 100,
            // size 40 and spacing 10, these ranges are 95..120 and 120..145. The first matching
            // item wins.
            val isWithinBound = when (lazyListOrientation) {
                ListOrientation.Horizontal -> itemViewportStartOffset in itemCenter..postItemViewportEnd
                ListOrientation.Vertical -> draggingOffset in preItemViewportStart..itemCenter
            }

            if (isWithinBound) {
                hoveredItem = item
                break
            }
        }

        // If dragging past first or last element, snap to first or last
        if (hoveredItem == null) {
            // Overshoot before the first item's start or past the last item's end selects that end
            // item.
            val firstItem = listState.layoutInfo.items.firstOrNull()
            val lastItem = listState.layoutInfo.items.lastOrNull()
            if (firstItem != null && draggingOffset < firstItem.offset / 1f) {
                hoveredItem = firstItem
            } else if (lastItem != null && itemViewportStartOffset > lastItem.offset + lastItem.size) {
                hoveredItem = lastItem
            }
        }

        // When nothing matched, pendingIndex keeps its previous value.
        hoveredItem?.let {
            pendingIndex.set(it.index)
        }
    }
}
