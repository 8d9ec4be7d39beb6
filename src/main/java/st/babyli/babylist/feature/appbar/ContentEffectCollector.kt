package st.babyli.babylist.feature.appbar

import unnamed.BLSnackbarVisuals as BlSnackbarVisuals

internal class ContentEffectCollector(
    private val event: BlSnackbarVisuals,
    private val appBar: AppBar
) {
    /**
     * Shows a single snackbar event in the activity's snackbar state; returns once it is dismissed.
     */
    suspend fun run() {
        this.appBar.effects.snackbarHostState.showSnackbar(this.event)
    }
}
