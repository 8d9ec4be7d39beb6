package st.babyli.babylist.feature.registry.regitemdetails

import st.babyli.babylist.feature.registry.regitemdetails.RegItemDetailsScreen.RegItemDetailsEvent
import unnamed.hd4

internal class ItemSyncLambda(
    private val stage: RegItemDetailsPresenter,
    private val state: RegItemDetailsPresenter.PresenterState,
    private val request: RegItemDetailsEvent
) : suspend (hd4) -> Unit {
    override suspend fun invoke(scope: hd4) {
        // Forwards the captured event to delete handling, whatever kind of event it is.
        stage.handleDeleteAction(state, request)
    }
}
