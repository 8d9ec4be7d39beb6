/*
 * Shows a Material confirmation dialog for deleting a named event and returns the user's choice to
 * the caller through the overlay navigator, as either Confirm or Dismiss. The event name is the
 * dialog title and a fixed string resource is the body.
 */
package st.babyli.babylist.feature.menu.child.shower.collection

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.slack.circuit.overlay.Overlay
import com.slack.circuit.overlay.OverlayNavigator as ConsumerAdapter
import st.babyli.babylist.R
import unnamed.BLTextButton
import unnamed.ButtonStyle

/**
 * Equality follows eventName alone. Its compiled body (DeleteEventConfirmationContent, on the
 * compiled dialog pieces) stays out; the dialog is Material's, with the event's name, delete and
 * cancel.
 */
data class DeleteEventConfirmationOverlay(
    val eventName: String
) : Overlay<DeleteEventConfirmationOverlay.OverlayResult> {

    /**
     * The caller receives one of these two results when the dialog finishes.
     */
    sealed interface OverlayResult {
        data object Confirm : OverlayResult
        data object Dismiss : OverlayResult
    }

    @Composable
    override fun Content(
        navigator: ConsumerAdapter<OverlayResult>
    ) {
        // Pressing back or tapping outside the dialog calls onDismissRequest, which reports
        // Dismiss just as Cancel does, so only the delete button yields Confirm.
        AlertDialog(
            onDismissRequest = { navigator.finish(OverlayResult.Dismiss) },
            title = { Text(eventName) },
            text = { Text(stringResource(R.string.delete_event_confirmation_content)) },
            confirmButton = {
                BLTextButton(text = stringResource(R.string.delete), onClick = { navigator.finish(OverlayResult.Confirm) })
            },
            dismissButton = {
                BLTextButton(text = stringResource(R.string.cancel), onClick = { navigator.finish(OverlayResult.Dismiss) }, style = ButtonStyle.Tertiary)
            },
        )
    }

}
