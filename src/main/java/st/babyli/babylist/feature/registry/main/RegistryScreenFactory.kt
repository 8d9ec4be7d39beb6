package st.babyli.babylist.feature.registry.main

import unnamed.CircuitContext
import unnamed.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.Screen

public class RegistryScreenFactory(
    private val factory: RegistryPresenter.Factory,
) : Presenter.Factory {
    override fun create(screen: Screen, navigator: Navigator, context: CircuitContext): Presenter<*>? {
        // Builds a presenter only for RegistryScreen; any other screen yields null.
        if (screen is RegistryScreen) return factory.create(navigator, screen)
        else return null
    }
}
