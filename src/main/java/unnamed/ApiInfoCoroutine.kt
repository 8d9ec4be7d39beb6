package unnamed

import kotlinx.coroutines.CoroutineScope
import st.babyli.babylist.feature.menu.child.debug.DebugPresenter

/**
 * The debug menu's API row: shows the API switcher over the menu; once another API is chosen (the
 * switcher has stored it) the session of the old API is signed out.
 */
class ApiInfoCoroutine(private val presenter: DebugPresenter) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val event = presenter.effects.dispatchDialogEvent(presenter.interceptorFactory.create())
        if (event is ApiSwitcherOverlay.SwitcherEvent.ApiChanged) {
            presenter.userRepository.logout()
        }
    }
}
