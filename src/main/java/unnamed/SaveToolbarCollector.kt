/*
 * Shows the save alert through the presenter's effects and acts on the choice once it returns.
 * Save binds the dependencies to the stored scope, but only when no save is already in progress.
 * Do-not-save pops the navigator, and any other action is ignored.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import st.babyli.babylist.feature.registry.compose.SaveToolbarPresenter
import unnamed.BLSaveAlertDialogOverlay as SaveAlertDialogOverlay2

// Waits for the save-alert choice, then either binds the save to [scope] or navigates back.
class SaveToolbarCollector(
    private val presenter: SaveToolbarPresenter,
    private val scope: CoroutineScope,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        val state: SaveToolbarPresenter = presenter
        val action: Any?
        action = state.effects.dispatchDialogEvent(
            SaveAlertDialogOverlay2,
        )

        when (action as SaveAlertDialogOverlay2.SaveAlertAction) {
            is SaveAlertDialogOverlay2.SaveAlertAction.SaveSelected -> if (!state.dependencies.isSaving()) {
                state.dependencies.bindScope(scope)
            }

            is SaveAlertDialogOverlay2.SaveAlertAction.DoNotSaveSelected -> state.navigator.pop(null)

            else -> Unit
        }
    }
}
