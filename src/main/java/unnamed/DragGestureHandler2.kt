/*
 * Pointer-input handler that, run in a PointerInputScope, hands the target's gesture config and
 * gesture listener to detectPointerGestures.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

class DragGestureHandler2(
    private val target: ModifierState,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectPointerGestures(
            this.target.gestureConfig,
            this.target.gestureListener,
        )
    }
}
