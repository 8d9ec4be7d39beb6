/*
 * Forwards the captured event and presenter state to the presenter's delete handling whenever the
 * block is invoked.
 */
package st.babyli.babylist.feature.registry.regitemdetails

import st.babyli.babylist.feature.registry.regitemdetails.RegItemDetailsScreen.RegItemDetailsEvent
import kotlinx.coroutines.CoroutineScope

internal class ItemSyncLambda(
    private val stage: RegItemDetailsPresenter,
    private val state: RegItemDetailsPresenter.PresenterState,
    private val request: RegItemDetailsEvent
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        stage.handleDeleteAction(state, request)
    }
}
