package unnamed

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import kotlinx.coroutines.CoroutineScope

/**
 * The drag of [DragAndDropLazyColumn]: a long press picks the item under the finger, the drag moves
 * it over the list, and the drop hands [onMove] the item's first index and the index it was dropped
 * on (nothing when it lands where it started).
 */
class DragAndDropListState(
    val lazyListState: LazyListState,
    private val scope: CoroutineScope,
    private val haptics: HapticFeedback,
    private val onMove: (Int, Int) -> Unit,
) {
    /** -1 while no item is dragged. */
    var draggingItemIndex by mutableIntStateOf(-1)
        private set

    /** Where the dragged item is drawn, from the top of the list's viewport. */
    var draggingItemOffset by mutableFloatStateOf(0f)
        private set

    private var targetIndex = -1

    fun onDragStart(offset: Offset) {
        val item = itemAt(offset.y) ?: return
        haptics.performHapticFeedback(HapticFeedbackType.LongPress)
        draggingItemIndex = item.index
        targetIndex = item.index
        draggingItemOffset = item.offset.toFloat()
    }

    fun onDrag(dragAmount: Offset) {
        if (draggingItemIndex < 0) return
        draggingItemOffset += dragAmount.y
        val dragged = lazyListState.layoutInfo.visibleItemsInfo.firstOrNull { it.index == draggingItemIndex } ?: return
        itemAt(draggingItemOffset + dragged.size / 2f)?.let { targetIndex = it.index }
    }

    fun onDragInterrupted() {
        val from = draggingItemIndex
        val to = targetIndex
        draggingItemIndex = -1
        targetIndex = -1
        draggingItemOffset = 0f
        if (from >= 0 && to >= 0 && from != to) onMove(from, to)
    }

    private fun itemAt(y: Float): LazyListItemInfo? =
        lazyListState.layoutInfo.visibleItemsInfo.firstOrNull { y >= it.offset && y < it.offset + it.size }
}
