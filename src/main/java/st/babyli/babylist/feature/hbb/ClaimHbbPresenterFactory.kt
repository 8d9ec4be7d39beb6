/*
 * Lets Circuit build the claim box presenter: a ClaimHbbScreen gets a new presenter from the
 * injected factory, bound to the navigator Circuit passes, and any other screen gets null.
 */
package st.babyli.babylist.feature.hbb

import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.screen.Screen

class ClaimHbbPresenterFactory(
    private val presenterFactory: ClaimHbbPresenter.Factory,
) : Presenter.Factory {
    override fun create(
        screen: Screen,
        navigator: Navigator,
        context: CircuitContext,
    ): Presenter<*>? = if (screen is ClaimHbbScreen) presenterFactory.create(navigator) else null
}
