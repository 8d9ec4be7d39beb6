/*
 * Hands Circuit the registry header presenter: for a RegistryHeaderScreen it builds one from the
 * injected factory with the given navigator, and the context goes unused.
 */
package st.babyli.babylist.feature.registry.main.header

import javax.inject.Inject
import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen

internal class HeaderScreenProvider @Inject constructor(
    private val factory: RegistryHeaderPresenter.Factory
) : Presenter.Factory {
    override fun create(
        screen: Screen,
        navigator: Navigator,
        context: CircuitContext
    ): Presenter<*>? {
        // A null result tells Circuit this factory does not handle the screen, so it tries other
        // factories.
        if (screen !is RegistryHeaderScreen) return null
        return factory.create(navigator)
    }
}
