/*
 * Builds a vertical list whose items can be reordered by long-press dragging, with all drag logic
 * delegated to a DragAndDropListState. Pointer gestures on the LazyColumn feed that state's
 * onDragStart, onDrag and onDragInterrupted methods. While the state's draggingItemIndex is zero
 * or above, DraggedItem draws that item as an overlay at draggingItemOffset, and ListItem hides
 * the item's own slot. rememberDragAndDropListState pairs the list's LazyListState with a
 * coroutine scope and haptic feedback for the state to use.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.zIndex
import kotlin.math.roundToInt

@Composable
fun DragAndDropLazyColumn(
    modifier: Modifier,
    items: List<Any>,
    itemContent: @Composable (index: Int, item: Any, isDragging: Boolean) -> Unit,
    key: (Any) -> Any,
    contentPadding: PaddingValues,
    verticalArrangement: Arrangement.Vertical,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    flingBehavior: FlingBehavior = ScrollableDefaults.flingBehavior(),
    userScrollEnabled: Boolean = true,
    onDrop: (Int, Int) -> Unit,
    listState: DragAndDropListState = rememberDragAndDropListState(onMove = onDrop)
) {
    // The Box lets the dragged overlay and the list share one area, so the overlay can be drawn
    // over the rows.
    Box(modifier = modifier.fillMaxWidth()) {
        // The dragged item is drawn on top of the list while a drag is in progress
        if (listState.draggingItemIndex >= 0) {
            // Emitted before the LazyColumn, but its zIndex of 1 still draws it above the list at
            // zIndex 0.
            DraggedItem(items, listState, contentPadding, itemContent)
        }
        LazyColumn(
            modifier = Modifier
                .zIndex(0f)
                .pointerInput(Unit) {
                    // Dragging only begins after a long press. The end and cancel callbacks both
                    // call onDragInterrupted, so the state sees no difference between a release
                    // and a cancelled gesture.
                    detectDragGesturesAfterLongPress(
                        onDragStart = { offset -> listState.onDragStart(offset) },
                        onDrag = { change, dragAmount ->
                            change.consume()
                            listState.onDrag(dragAmount)
                        },
                        onDragEnd = { listState.onDragInterrupted() },
                        onDragCancel = { listState.onDragInterrupted() }
                    )
                },
            state = listState.lazyListState,
            contentPadding = contentPadding,
            verticalArrangement = verticalArrangement,
            horizontalAlignment = horizontalAlignment,
            flingBehavior = flingBehavior,
            userScrollEnabled = userScrollEnabled
        ) {
            // Stable keys keep each row's identity and remembered state attached to its item when
            // the order changes, and LazyColumn requires these keys to be unique.
            itemsIndexed(items, key = { _, item -> key(item) }) { index, item ->
                ListItem(item, index, key(item), listState, itemContent)
            }
        }
    }
}

@Composable
fun rememberDragAndDropListState(
    lazyListState: LazyListState = rememberLazyListState(),
    onMove: (Int, Int) -> Unit
): DragAndDropListState {
    val scope = rememberCoroutineScope()
    val haptics = LocalHapticFeedback.current
    // The remember call has no keys, so the state is built once and reused on every recomposition.
    return remember { DragAndDropListState(lazyListState, scope, haptics, onMove) }
}

@Composable
fun DraggedItem(
    items: List<Any>,
    listState: DragAndDropListState,
    contentPadding: PaddingValues,
    itemContent: @Composable (index: Int, item: Any, isDragging: Boolean) -> Unit
) {
    Box(
        modifier = Modifier
            .zIndex(1f)
            .offset { IntOffset(0, listState.draggingItemOffset.roundToInt()) }
            .padding(contentPadding)
    ) {
        // Indexing items requires draggingItemIndex to be within the list bounds whenever this is
        // composed.
        itemContent(listState.draggingItemIndex, items[listState.draggingItemIndex], true)
    }
}

@Composable
fun ListItem(
    item: Any,
    index: Int,
    key: Any,
    listState: DragAndDropListState,
    itemContent: @Composable (index: Int, item: Any, isDragging: Boolean) -> Unit
) {
    val isBeingDragged = index == listState.draggingItemIndex
    // The original slot is hidden while its item is drawn by DraggedItem
    val alpha = if (isBeingDragged) 0f else 1f
    // This is null when the item is not currently laid out on screen.
    val itemInfo = listState.lazyListState.layoutInfo.visibleItemsInfo.firstOrNull { it.index == index }
    // The Animatable is recreated whenever the item's index or key changes, so each new position
    // starts at zero.
    val offsetY = remember(index, key) { Animatable(0f) }

    // The effect restarts whenever the drag target changes or the item enters or leaves the
    // visible layout. Dragged or off-screen rows snap to zero, while other rows animate.
    LaunchedEffect(index, key, listState.draggingItemIndex, itemInfo?.index) {
        if (isBeingDragged || itemInfo == null) {
            offsetY.snapTo(0f)
        } else {
            offsetY.animateTo(0f)
        }
    }

    // graphicsLayer translation moves only the drawing, not the layout, so neighbouring rows keep
    // their positions.
    Box(modifier = Modifier
        .graphicsLayer { translationY = offsetY.value }
        .alpha(alpha)
        .zIndex(0f)) {
        itemContent(index, item, isBeingDragged)
    }
}
