/*
 * Waits until one pointer has moved horizontally past the touch slop. It then reports the distance
 * beyond the slop through onMove and returns the change if the callback consumed it. It returns
 * null if the pointer is missing or already up, if another handler consumes the tracked change, or
 * if every pointer has lifted. If the tracked pointer lifts while another is still pressed,
 * tracking switches to that pointer. Distance accumulates across events and resets whenever onMove
 * leaves the change unconsumed.
 */
package unnamed

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.math.abs
import kotlin.math.sign

/**
 * Equals about 0.00694, so a touch slop of 18 px becomes 0.125 px.
 */
@JvmField
val minFlingDistance = 0.125f / 18

suspend fun awaitPointerDrag(
    pointerScope: AwaitPointerEventScope,
    pointerId: Long,
    orientation: Int,
    onMove: (PointerInputChange, Float) -> Unit
): PointerInputChange? {
    // Pointers are matched by the raw value of their id.
    val pointer = pointerScope.currentEvent.changes.firstOrNull { it.id.value == pointerId } ?: return null

    if (!pointer.pressed) {
        return null
    }

    // Mouse pointers (type 2) use a scaled-down slop.
    val slop =
        with(pointerScope.viewConfiguration) {
            when (orientation) {
                2 -> touchSlop * minFlingDistance
                else -> touchSlop
            }
        }

    var swipeDistance = 0f
    var currentPointerId = pointerId

    while (true) {
        val event = pointerScope.awaitPointerEvent(PointerEventPass.Main)

        // The !! throws if the tracked id is absent from the event.
        val currentPointer = event.changes.firstOrNull { it.id.value == currentPointerId }!!

        if (currentPointer.isConsumed) {
            return null
        } else if (DragStateUtils.isSwipeReleased(currentPointer)) {
            // Tracked pointer lifted: follow another pressed pointer, if any.
            val swiped = event.changes.firstOrNull { it.pressed } ?: return null

            currentPointerId = swiped.id.value
            continue
        } else {
            val delta = currentPointer.position.x - currentPointer.previousPosition.x

            val newSwipeDistance = swipeDistance + delta

            if (abs(newSwipeDistance) < slop) {
                // Resumes in the Final pass of the same event, so consumption by other handlers
                // can be seen before the distance is kept.
                pointerScope.awaitPointerEvent(PointerEventPass.Final)

                if (!currentPointer.isConsumed) {
                    swipeDistance = newSwipeDistance
                    continue
                } else {
                    return null
                }
            } else {
                // Removes the slop in the direction of travel. With a slop of 8, a distance of 10
                // gives 2 and a distance of -10 gives -2.
                val offset = newSwipeDistance - newSwipeDistance.sign * slop

                onMove(currentPointer, offset)

                if (currentPointer.isConsumed) {
                    return currentPointer
                } else {
                    // Because the callback did not consume the change, the slop must be crossed
                    // again from zero.
                    swipeDistance = 0f
                    continue
                }
            }
        }
    }
}
