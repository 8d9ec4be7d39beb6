/*
 * Computes the delete warning for the captured state, then saves the stage with that warning and
 * the same state.
 */
package st.babyli.babylist.feature.registry.regitemdetails

import kotlinx.coroutines.CoroutineScope

internal class ItemStateLambda(
    private val presenter: RegItemDetailsPresenter,
    private val state: RegItemDetailsPresenter.PresenterState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val deleteWarning = presenter.getDeleteWarning(state)
        presenter.saveStage(deleteWarning, state)
    }
}
