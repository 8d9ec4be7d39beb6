/*
 * Gives Circuit a registry presenter for a RegistryScreen, built by the injected factory from the
 * navigator and the screen. Any other screen gets null.
 */
package st.babyli.babylist.feature.registry.main

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen

public class RegistryScreenFactory(
    private val factory: RegistryPresenter.Factory,
) : Presenter.Factory {
    override fun create(screen: Screen, navigator: Navigator, context: CircuitContext): Presenter<*>? {
        if (screen is RegistryScreen) return factory.create(navigator, screen)
        else return null
    }
}
