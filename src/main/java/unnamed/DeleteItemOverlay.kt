/*
 * Shows a delete confirmation dialog with a localized title and reports the user's choice to the
 * overlay navigator as Confirm or Dismiss.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.slack.circuit.overlay.OverlayNavigator
import com.slack.circuit.overlay.Overlay

/**
 * Overlay that asks to confirm or dismiss deleting an item.
 */
data object DeleteItemOverlay : Overlay<DeleteItemOverlay.Action> {

    sealed interface Action {
        data object Confirm : Action
        data object Dismiss : Action
    }

    @Composable
    override fun onResult(consumer: OverlayNavigator<Action>) {
        val header = stringResource(R.string.bl_registry_item_delete_confirmation_title)
        // Keying remember on consumer keeps the same callback instances across recompositions, and
        // new ones are made only when the navigator changes.
        val onConfirm = remember(consumer) {
            { consumer.accept(Action.Confirm) }
        }
        val onDismiss = remember(consumer) {
            { consumer.accept(Action.Dismiss) }
        }
        DeleteItemConfirmationDialog(
            header = header,
            onConfirm = onConfirm,
            onDismiss = onDismiss,
        )
    }
}
