/*
 * Gives Circuit a presenter for a screen. A MenuScreen gets a MenuPresenter from the injected
 * assisted factory with the supplied navigator, and any other screen returns null.
 */
package st.babyli.babylist.feature.menu

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen

class PresenterFactory(val factory: MenuPresenter.Factory) : Presenter.Factory {
    override fun create(
        screen: Screen,
        circuit: Navigator,
        context: CircuitContext
    ): Presenter<*>? = when (screen) {
        is MenuScreen -> factory.create(circuit, screen)
        else -> null
    }
}
