/*
 * Shows the save alert while a registry link is being edited and acts on the user's choice. Not
 * saving pops the screen. Saving marks the presenter as saving and starts the update.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import st.babyli.babylist.feature.registry.details.registrylink.EditRegistryLinkPresenter
import unnamed.BLSaveAlertDialogOverlay as SaveAlertDialogOverlay

internal suspend fun EditRegistryLinkPresenter.RegistryLinkCoroutine(
    link: String,
    coroutineScope: CoroutineScope
) {
    when (screenViewTracker.dispatchDialogEvent(SaveAlertDialogOverlay)) {
        SaveAlertDialogOverlay.SaveAlertAction.DoNotSaveSelected -> {
            navigator.pop(null)
        }

        SaveAlertDialogOverlay.SaveAlertAction.SaveSelected -> {
            isSaving = true
            // The update runs in the given scope, so this function returns without waiting for it
            // to finish.
            coroutineScope.launch { RegistryUpdateLambda(this@RegistryLinkCoroutine, link)() }
        }

        // Dismiss and a null result do nothing and leave isSaving unchanged.
        SaveAlertDialogOverlay.SaveAlertAction.Dismiss,
        null -> Unit
    }
}
