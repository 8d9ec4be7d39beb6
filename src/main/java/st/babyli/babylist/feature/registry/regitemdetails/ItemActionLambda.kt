package st.babyli.babylist.feature.registry.regitemdetails

import st.babyli.babylist.feature.registry.regitemdetails.RegItemDetailsScreen.RegItemDetailsEvent.ActionEvent.ErrorRetryEvent
import unnamed.hd4

internal class ItemActionLambda(
    private val presenter: RegItemDetailsPresenter,
    private val state: RegItemDetailsPresenter.PresenterState
) : suspend (hd4) -> Unit {
    override suspend fun invoke(scope: hd4) {
        // Replays the error-retry action against the state captured at construction.
        presenter.handleActionEvent(state, ErrorRetryEvent)
    }
}
