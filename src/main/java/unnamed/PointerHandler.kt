/*
 * Reads every pointer event on the Initial pass and calls onToggle with whether the pointer is
 * still down, per PointerEvents.isReleased. The loop ends only when the input coroutine is
 * cancelled.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

class PointerHandler(
    val onToggle: ToggleCallback
) : PointerInputEventHandler {

    override suspend fun PointerInputScope.invoke() {
        awaitPointerEventScope {
            while (true) {
                val event = awaitPointerEvent(PointerEventPass.Initial)
                val down = !PointerEvents.isReleased(event)
                onToggle.invoke(down)
            }
        }
    }
}
