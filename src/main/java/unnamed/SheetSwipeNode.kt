/*
 * Turns pointer enter and exit events into hover interactions on channel, keeping at most one
 * pending Enter so that an Exit is always paired with it. Main-pass events launch suspending emits
 * on the node's coroutine scope. Cancellation and detach instead emit the Exit through tryEmit
 * without suspending. channel is lateinit and must be assigned before any event arrives.
 */
package unnamed

import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.node.PointerInputModifierNode
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.launch

class SheetSwipeNode : Modifier.Node(), PointerInputModifierNode {
    lateinit var channel: MutableInteractionSource
    /**
     * This is non-null between an emitted Enter and its matching Exit.
     */
    var pendingRequest: HoverInteraction.Enter? = null

    suspend fun offerRequest() {
        if (pendingRequest == null) {
            val request = HoverInteraction.Enter()
            channel.emit(request)
            pendingRequest = request
        }
    }

    suspend fun retractRequest() {
        val request = pendingRequest
        if (request != null) {
            channel.emit(HoverInteraction.Exit(request))
            pendingRequest = null
        }
    }

    override fun onPointerEvent(pointerEvent: PointerEvent, pass: PointerEventPass, bounds: IntSize) {
        // Only the Main pass is handled, so an event is not processed again in the Initial or
        // Final pass.
        if (pass == PointerEventPass.Main) {
            val actionKind = pointerEvent.type
            if (actionKind == PointerEventType.Enter) {
                coroutineScope.launch {
                    offerRequest()
                }
                return
            }
            if (actionKind == PointerEventType.Exit) {
                coroutineScope.launch {
                    retractRequest()
                }
            }
        }
    }

    override fun onCancelPointerInput() {
        cancelPending()
    }

    /**
     * The node's coroutineScope is cancelled on detach, so the Exit here must go through the
     * non-suspending path.
     */
    override fun onDetach() {
        cancelPending()
    }

    fun cancelPending() {
        val pending = pendingRequest
        if (pending != null) {
            // pendingRequest is cleared whether or not tryEmit accepted the Exit.
            channel.tryEmit(HoverInteraction.Exit(pending))
            pendingRequest = null
        }
    }
}
