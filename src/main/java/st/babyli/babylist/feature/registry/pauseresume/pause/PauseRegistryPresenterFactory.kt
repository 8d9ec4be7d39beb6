/*
 * Lets Circuit obtain a PauseRegistryPresenter for PauseRegistryScreen, passing only the navigator
 * to the injected factory; any other screen gets null so Circuit can consult its other presenter
 * factories.
 */
package st.babyli.babylist.feature.registry.pauseresume.pause

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen

class PauseRegistryPresenterFactory(
    private val factory: PauseRegistryPresenter.Factory,
) : Presenter.Factory {
    override fun create(
        screen: Screen,
        navigator: Navigator,
        context: CircuitContext,
    ): Presenter<*>? {
        return when (screen) {
            PauseRegistryScreen -> factory.create(navigator)
            else -> null
        }
    }

}
