package st.babyli.babylist.feature.registry.regitemdetails

import unnamed.hd4

internal class ItemStateLambda(
    private val presenter: RegItemDetailsPresenter,
    private val state: RegItemDetailsPresenter.PresenterState
) : suspend (hd4) -> Unit {
    override suspend fun invoke(scope: hd4) {
        // The delete warning is computed from the same state that is then saved.
        val deleteWarning = presenter.getDeleteWarning(state)
        presenter.saveStage(deleteWarning, state)
    }
}
