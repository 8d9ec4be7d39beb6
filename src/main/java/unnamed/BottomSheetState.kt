package unnamed

import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.animateTo
import androidx.compose.runtime.Stable

/**
 * The state of a sheet drawn by [BottomSheetOverlay]: its drag position between hidden (pushed
 * down by its own height) and expanded, and its close, which [onDismiss] carries out.
 */
@Stable
class BottomSheetState(private val onDismiss: () -> Unit) {
    enum class SheetValue { Hidden, Expanded }

    val draggableState = AnchoredDraggableState(SheetValue.Hidden)

    fun updateAnchors(sheetHeight: Float) {
        draggableState.updateAnchors(
            DraggableAnchors {
                SheetValue.Hidden at sheetHeight
                SheetValue.Expanded at 0f
            },
        )
    }

    suspend fun expand() {
        draggableState.animateTo(SheetValue.Expanded)
    }

    fun dismiss() = onDismiss()
}
