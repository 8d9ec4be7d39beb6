/*
 * A pointer-input handler whose suspend invoke passes its input scope, paragraph state and gesture
 * state to SuspendFunctions.handle.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

internal class SuspendPointerInputHandler(
    val paragraphState: ParagraphState,
    val gestureState: GestureState,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        SuspendFunctions.handle(this, paragraphState, gestureState)
    }
}
