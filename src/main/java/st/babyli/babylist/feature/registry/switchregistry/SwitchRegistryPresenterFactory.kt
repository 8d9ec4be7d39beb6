/*
 * Supplies Circuit with a SwitchRegistryPresenter for any SwitchRegistryScreen and returns null
 * for every other screen. Circuit treats a null result as a factory that does not handle that
 * screen.
 */
package st.babyli.babylist.feature.registry.switchregistry

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen

class SwitchRegistryPresenterFactory(
    private val factory: SwitchRegistryPresenter.Factory,
) : Presenter.Factory {
    override fun create(
        screen: Screen,
        navigator: Navigator,
        context: CircuitContext,
    ): Presenter<*>? {
        if (screen is SwitchRegistryScreen) {
            return factory.create(screen, navigator)
        }

        return null
    }
}
