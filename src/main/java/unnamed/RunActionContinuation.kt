/*
 * Suspends until the snackbar with the given visuals is dismissed or acted on.
 */
package unnamed

internal suspend fun HomeHeaderPresenter.RunActionContinuation(action: BlSnackbarVisuals) {
    navigationHelper.snackbarHostState.showSnackbar(action)
}
