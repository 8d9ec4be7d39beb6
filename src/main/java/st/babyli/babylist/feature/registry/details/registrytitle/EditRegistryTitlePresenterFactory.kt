/*
 * Supplies the registry-title presenter to Circuit, building it through the injected Factory for
 * EditRegistryTitleScreen only.
 */
package st.babyli.babylist.feature.registry.details.registrytitle

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen

class EditRegistryTitlePresenterFactory(
    private val factory: EditRegistryTitlePresenter.Factory
) : Presenter.Factory {
    override fun create(
        screen: Screen,
        navigator: Navigator,
        context: CircuitContext
    ): Presenter<*>? = when (screen) {
        // Any other screen gets null, so Circuit can try its other factories.
        EditRegistryTitleScreen -> factory.create(navigator)
        else -> null
    }
}
