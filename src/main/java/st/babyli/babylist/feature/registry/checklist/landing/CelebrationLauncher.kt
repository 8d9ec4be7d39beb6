/*
 * Decides, when launch is called from a coroutine, whether to show a checklist celebration for a
 * progress of 100. It reads and saves the celebration record in the presenter's categoryStore and
 * sends the celebration screen through the presenter's sideEffects. Nothing happens when uiState
 * is null, and each call sends at most one screen.
 */
package st.babyli.babylist.feature.registry.checklist.landing

import st.babyli.babylist.feature.registry.checklist.celebration.RegistryChecklistCelebrationScreen
import st.babyli.babylist.model.registry.RegistryChecklistCelebrations
import unnamed.RegistryChecklistProgress
import unnamed.qpd

class CelebrationLauncher(
    private val uiState: RegistryChecklistProgress?,
    private val presenter: RegistryChecklistLandingPresenter,
) {
    suspend fun launch() {
        val state = uiState ?: return
        val categoryStore = presenter.categoryStore
        val sideEffects = presenter.sideEffects

        // Totals are checked first, so when both totals and essentials are 100 the essentials
        // celebration is not sent.
        if (state.totalsProgress == 100) {
            // Show totals 100% celebration if not already shown
            val lastShown = categoryStore.getCelebrations()
            // A null record counts as not shown.
            if (lastShown?.totalsCelebrationsShown != true) {
                // Only remember the celebration when the current progress could be read
                categoryStore.currentProgress().onSuccess { progress ->
                    categoryStore.saveCelebrations(
                        RegistryChecklistCelebrations(progress, true, true)
                    )
                }
                // The screen is sent even when reading progress failed and nothing was saved, so a
                // later call can send the same celebration again.
                val screen = RegistryChecklistCelebrationScreen(true)
                sideEffects.b(qpd(screen))
            }
        } else if (state.essentialsProgress == 100) {
            // Show essentials 100% celebration if not already shown
            val lastShown = categoryStore.getCelebrations()
            if (lastShown?.essentialsCelebrationsShown != true) {
                // This is the same as the totals branch, except that the saved record's third
                // argument and the screen argument are false.
                categoryStore.currentProgress().onSuccess { progress ->
                    categoryStore.saveCelebrations(
                        RegistryChecklistCelebrations(progress, true, false)
                    )
                }
                val screen = RegistryChecklistCelebrationScreen(false)
                sideEffects.b(qpd(screen))
            }
        }
    }
}
