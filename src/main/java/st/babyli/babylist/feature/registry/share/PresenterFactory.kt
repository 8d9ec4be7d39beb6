/*
 * Lets Circuit build a ShareRegistryPresenter for a ShareRegistryScreen by passing the navigator
 * and screen to the injected factory; any other screen gets null so another factory can answer.
 */
package st.babyli.babylist.feature.registry.share

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen

class PresenterFactory(
    val factory: ShareRegistryPresenter.Factory
) : Presenter.Factory {
    override fun create(
        screen: Screen,
        navigator: Navigator,
        context: CircuitContext
    ): Presenter<*>? = when (screen) {
        is ShareRegistryScreen -> factory.create(navigator, screen)
        else -> null
    }
}
