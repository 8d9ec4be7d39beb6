/*
 * Reveals one giver's surprise gifts while the refreshing flag is set, then reloads the
 * repository. Errors from the reveal or the reload are shown through the store.
 */
package st.babyli.babylist.feature.gifttracker

import kotlinx.coroutines.launch

internal class LoadGiftsLambda(
    private val state: GiftTrackerPresenter.GiftTrackerStateHolder,
    private val presenter: GiftTrackerEventSink,
    private val model: GiftGiversEvent.OnConfirmReveal,
) {
    suspend operator fun invoke() {
        state.isRefreshing.value = true
        // The repository reports its outcome as a Result rather than throwing.
        presenter.repository.revealSurpriseGifts(model.giftGiverId)
            .onSuccess {
                // The flag is cleared before the reload starts, so the reload runs without the
                // refreshing indicator.
                state.isRefreshing.value = false
                // Launched on the presenter's scope, so invoke returns without waiting for the
                // reload.
                presenter.scope.launch {
                    // The reload can throw, so its failure is caught here and sent to the same
                    // error display.
                    runCatching { presenter.repository.reload() }
                        .onFailure { error ->
                            presenter.store.showThrowable(error)
                        }
                }
            }
            .onFailure { error ->
                state.isRefreshing.value = false
                presenter.store.showThrowable(error)
            }
    }
}
