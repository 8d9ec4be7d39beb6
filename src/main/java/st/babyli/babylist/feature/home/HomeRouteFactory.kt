/*
 * Builds the home presenter for Circuit: only the HomeScreen object gets a presenter, made by the
 * injected factory with the navigator, and any other screen gets null.
 */
package st.babyli.babylist.feature.home

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen

class HomeRouteFactory (
    private val factory: HomePresenter.Factory,
) : Presenter.Factory {
    override fun create(
        screen: Screen,
        navigator: Navigator,
        context: CircuitContext,
    ): Presenter<*>? {
        return if (screen == HomeScreen) factory.create(navigator) else null
    }
}
