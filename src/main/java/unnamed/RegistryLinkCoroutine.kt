package unnamed

import st.babyli.babylist.feature.registry.details.registrylink.EditRegistryLinkPresenter

internal suspend fun EditRegistryLinkPresenter.RegistryLinkCoroutine(
    link: String,
    coroutineScope: hd4
) {
    // Waits for the save dialog's result. Dismiss and null both leave the screen as it is.
    when (eventTracker.b(SaveAlertDialogOverlay)) {
        SaveAlertDialogOverlay.Result.DoNotSaveSelected -> {
            navigator.d(null)
        }

        SaveAlertDialogOverlay.Result.SaveSelected -> {
            // Loading is shown before the update is launched, so progress appears at once.
            isLoadingState.value = true
            kx1.c(coroutineScope, null, null, RegistryUpdateLambda(this, link, null), 3)
        }

        SaveAlertDialogOverlay.Result.Dismiss,
        null -> Unit
    }
}
