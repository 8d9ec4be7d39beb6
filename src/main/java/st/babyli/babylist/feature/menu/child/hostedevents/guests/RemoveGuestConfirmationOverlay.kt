package st.babyli.babylist.feature.menu.child.hostedevents.guests

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import com.slack.circuit.overlay.Overlay
import com.slack.circuit.overlay.OverlayNavigator
import kotlinx.coroutines.launch
import unnamed.SheetColors

data class RemoveGuestConfirmationOverlay(
    val guestName: String,
) : Overlay<RemoveGuestConfirmationOverlay.RemoveGuestConfirmationOverlayEvent> {

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun Content(navigator: OverlayNavigator<RemoveGuestConfirmationOverlayEvent>) {
        // Opens straight to full height, so the sheet never rests half-expanded.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        val scope = rememberCoroutineScope()
        // Hides the sheet, then reports the dismissal
        val dismiss: () -> Unit = remember(scope, sheetState, navigator) {
            {
                // hide() suspends, so it runs in the composition's scope rather than the click
                // callback.
                scope.launch {
                    sheetState.hide()
                    // Runs only after hide() returns, so the overlay finishes once the sheet has
                    // finished hiding.
                    navigator.finish(RemoveGuestConfirmationOverlayEvent.Dismiss)
                }
            }
        }

        ModalBottomSheet(
            onDismissRequest = dismiss,
            sheetState = sheetState,
            containerColor = SheetColors.Container,
        ) {
            ConfirmationContent(this@RemoveGuestConfirmationOverlay, navigator, dismiss)
        }
    }

    /**
     * The two results the overlay can finish with.
     */
    sealed interface RemoveGuestConfirmationOverlayEvent {
        data object Confirm : RemoveGuestConfirmationOverlayEvent
        data object Dismiss : RemoveGuestConfirmationOverlayEvent
    }
}
