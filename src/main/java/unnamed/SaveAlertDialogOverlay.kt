/*
 * Overlay that shows SaveAlertDialog and finishes with the SaveAlertAction that matches the user's
 * choice.
 */
package unnamed

import androidx.compose.runtime.Composable
import com.slack.circuit.overlay.OverlayNavigator
import com.slack.circuit.overlay.Overlay

data object BLSaveAlertDialogOverlay : Overlay<BLSaveAlertDialogOverlay.SaveAlertAction> {
    @Composable
    override fun Content(action: OverlayNavigator<SaveAlertAction>) {
        // onSelected finishes with DoNotSaveSelected and onCancelled with SaveSelected, while a
        // dismissal yields Dismiss.
        SaveAlertDialog(
            onSelected = { action.finish(SaveAlertAction.DoNotSaveSelected) },
            onDismissed = { action.finish(SaveAlertAction.Dismiss) },
            onCancelled = { action.finish(SaveAlertAction.SaveSelected) },
        )
    }

    /**
     * The three objects that the overlay can finish with.
     */
    interface SaveAlertAction {
        data object DoNotSaveSelected : SaveAlertAction
        data object Dismiss : SaveAlertAction
        data object SaveSelected : SaveAlertAction
    }
}
