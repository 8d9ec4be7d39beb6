/*
 * Retries after an error by passing ErrorRetryEvent, along with the state captured at
 * construction, to the presenter's action handler.
 */
package st.babyli.babylist.feature.registry.regitemdetails

import st.babyli.babylist.feature.registry.regitemdetails.RegItemDetailsScreen.RegItemDetailsEvent.ActionEvent.ErrorRetryEvent
import kotlinx.coroutines.CoroutineScope

internal class ItemActionLambda(
    private val presenter: RegItemDetailsPresenter,
    private val state: RegItemDetailsPresenter.PresenterState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        presenter.handleActionEvent(state, ErrorRetryEvent)
    }
}
