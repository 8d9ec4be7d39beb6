package st.babyli.babylist.feature.registry.main.header

import unnamed.BLSnackbarVisuals as BlSnackbarVisuals

/**
 * Shows the snackbar in the activity's snackbar host, not through this presenter's state.
 */
internal suspend fun RegistryHeaderPresenter.emitState(snackbar: BlSnackbarVisuals) {
    sessionScope.snackbarHostState.showSnackbar(snackbar)
}
