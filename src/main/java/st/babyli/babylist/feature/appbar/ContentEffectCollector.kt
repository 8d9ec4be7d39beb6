package st.babyli.babylist.feature.appbar

import unnamed.BLSnackbarVisuals as BlSnackbarVisuals

internal class ContentEffectCollector(
    private val event: BlSnackbarVisuals,
    private val appBar: AppBar
) {
    /**
     * Forwards a single snackbar event to the AppBar's effects source.
     */
    suspend fun run() {
        this.appBar.effects.source.emit(this.event)
    }
}
