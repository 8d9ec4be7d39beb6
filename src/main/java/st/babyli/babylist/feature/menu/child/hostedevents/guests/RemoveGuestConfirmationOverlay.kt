/*
 * Shows a bottom sheet that asks the host to confirm removing a guest, named by `guestName`, and
 * ends the overlay with either `Confirm` or `Dismiss`. `Content` creates the sheet state, a
 * coroutine scope and one remembered `dismiss` lambda. The sheet's own dismiss request and the
 * cancel button both use that lambda, so both hide the sheet before reporting `Dismiss`.
 * `ConfirmationContent` receives the overlay, the navigator and `dismiss`. Its remove button calls
 * `finish(Confirm)` directly and does not wait for the sheet to hide.
 */
package st.babyli.babylist.feature.menu.child.hostedevents.guests

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import com.slack.circuit.overlay.Overlay
import com.slack.circuit.overlay.OverlayNavigator
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import st.babyli.babylist.R
import unnamed.AppButton
import unnamed.AppTypography
import unnamed.BLTextButton
import unnamed.ButtonStyle
import unnamed.SheetColors

data class RemoveGuestConfirmationOverlay(
    val guestName: String,
) : Overlay<RemoveGuestConfirmationOverlay.RemoveGuestConfirmationOverlayEvent> {

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun Content(navigator: OverlayNavigator<RemoveGuestConfirmationOverlayEvent>) {
        // With `skipPartiallyExpanded = true` the sheet has no half-height stop, so it opens and
        // rests only fully expanded.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        // `sheetState.hide()` is a suspend function, so it needs a coroutine scope that is tied to
        // this composition.
        val scope = rememberCoroutineScope()
        // Hides the sheet, then reports the dismissal
        val dismiss: () -> Unit = remember(scope, sheetState, navigator) {
            {
                // `hide()` is awaited before `finish`, so `Dismiss` is reported only after the
                // sheet has finished hiding.
                scope.launch {
                    sheetState.hide()
                    navigator.finish(RemoveGuestConfirmationOverlayEvent.Dismiss)
                }
            }
        }

        // Swiping the sheet down or tapping outside it calls `dismiss`, which is the same
        // hide-then-`Dismiss` path the cancel button uses.
        ModalBottomSheet(
            onDismissRequest = dismiss,
            sheetState = sheetState,
            containerColor = SheetColors.container,
        ) {
            // `this@RemoveGuestConfirmationOverlay` passes the overlay itself, not the sheet
            // content's receiver scope.
            ConfirmationContent(this@RemoveGuestConfirmationOverlay, navigator, dismiss)
        }
    }

    /**
     * These are the only two results this overlay can finish with.
     */
    sealed interface RemoveGuestConfirmationOverlayEvent {
        data object Confirm : RemoveGuestConfirmationOverlayEvent
        data object Dismiss : RemoveGuestConfirmationOverlayEvent
    }
}

/** The sheet's body: the guest's name, the remove action (finishes with Confirm) and cancel (dismisses). */
@Composable
fun ConfirmationContent(
    overlay: RemoveGuestConfirmationOverlay,
    navigator: OverlayNavigator<RemoveGuestConfirmationOverlay.RemoveGuestConfirmationOverlayEvent>,
    dismiss: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Text(text = overlay.guestName, style = AppTypography.title, modifier = Modifier.padding(bottom = 16.dp))
        AppButton(
            text = stringResource(R.string.guest_details_remove),
            onClick = { navigator.finish(RemoveGuestConfirmationOverlay.RemoveGuestConfirmationOverlayEvent.Confirm) },
            modifier = Modifier.fillMaxWidth(),
        )
        BLTextButton(
            text = stringResource(R.string.cancel),
            onClick = dismiss,
            modifier = Modifier.fillMaxWidth(),
            style = ButtonStyle.Tertiary,
        )
    }
}
