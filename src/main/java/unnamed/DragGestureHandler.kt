package unnamed

import kotlin.jvm.internal.Ref

/**
 * Waits for the pointer to pass the touch slop, then reports whether the gesture
 * became a drag, ended with the pointer released, or was cancelled.
 */
private class DragGestureHandler(
    private val timeoutMs: Long,
    private val longMoveFromStart: Ref.LongRef,
) {
    suspend fun handle(awaitScope: PointerScope): DragResult {
        // A null result means the wait ended without passing the touch slop.
        val result = awaitScope.awaitSlopOrCancellation(timeoutMs, SlopCallback(1, longMoveFromStart))

        // A drag needs a recorded offset that is not the unspecified value (sign bits masked off).
        if (result != null && (longMoveFromStart.element and 0x7fffffff7fffffffL) != 9205357640488583168L) {
            return DragResult.Drag
        }

        // Otherwise the latest pointer change decides: a release is consumed so no other handler
        // acts on it.
        val upEvent = awaitScope.currentEvent.changes.first()

        return if (DragStateUtils.isSwipeReleased(upEvent)) {
            upEvent.consume()
            DragResult.Up
        } else {
            DragResult.Cancel
        }
    }
}
