package unnamed

import androidx.compose.runtime.Composable

data object BLSaveAlertDialogOverlay : ResultCallback6<BLSaveAlertDialogOverlay.SaveAlertAction> {
    @Composable
    override fun onResult(action: OverlayHost.Callback<SaveAlertAction>) {
        // onSelected sends DoNotSaveSelected and onCancelled sends SaveSelected. Keep this mapping
        // if the dialog changes.
        SaveAlertDialog(
            onSelected = { action(SaveAlertAction.DoNotSaveSelected) },
            onDismissed = { action(SaveAlertAction.Dismiss) },
            onCancelled = { action(SaveAlertAction.SaveSelected) },
        )
    }

    interface SaveAlertAction {
        data object DoNotSaveSelected : SaveAlertAction
        data object Dismiss : SaveAlertAction
        data object SaveSelected : SaveAlertAction
    }
}
