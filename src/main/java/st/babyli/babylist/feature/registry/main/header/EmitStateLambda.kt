package st.babyli.babylist.feature.registry.main.header

import unnamed.BLSnackbarVisuals as BlSnackbarVisuals

/**
 * Forwards the snackbar to the session-wide emitter, not to this presenter's state.
 */
internal suspend fun RegistryHeaderPresenter.emitState(snackbar: BlSnackbarVisuals) {
    sessionScope.emitter.emit(snackbar)
}
