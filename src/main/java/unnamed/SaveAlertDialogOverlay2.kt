/*
 * Circuit overlay that shows the save alert dialog and reports one of three actions through the
 * result listener.
 */
package unnamed

import androidx.compose.runtime.Composable
import com.slack.circuit.overlay.Overlay

data object SaveAlertDialogOverlay : Overlay<SaveAlertDialogOverlay.SaveAlertDialogAction> {

    sealed interface SaveAlertDialogAction {
        data object Save : SaveAlertDialogAction

        data object DoNotSave : SaveAlertDialogAction

        data object Dismiss : SaveAlertDialogAction
    }

    @Composable
    override fun Content(onResult: ResultListener<SaveAlertDialogAction>) {
        // Dismiss selection reports DoNotSave and cancel selection reports Dismiss, so callback
        // names and action names do not match one to one.
        SaveAlertDialog(
            onSaveSelect = { onResult.send(SaveAlertDialogAction.Save) },
            onDismissSelect = { onResult.send(SaveAlertDialogAction.DoNotSave) },
            onCancelSelect = { onResult.send(SaveAlertDialogAction.Dismiss) }
        )
    }
}
