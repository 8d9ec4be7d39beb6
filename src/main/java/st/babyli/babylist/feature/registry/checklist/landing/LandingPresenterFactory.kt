/*
 * Builds presenters for Circuit screens: a RegistryChecklistLandingScreen gets a presenter made by
 * the injected factory from the navigator and the screen.
 */
package st.babyli.babylist.feature.registry.checklist.landing

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen

class LandingPresenterFactory(
    private val factory: RegistryChecklistLandingPresenter.Factory
) : Presenter.Factory {
    override fun create(
        screen: Screen,
        navigator: Navigator,
        context: CircuitContext,
    ): Presenter<*>? {
        // Returning null for any other screen lets Circuit ask its other factories.
        return when (screen) {
            is RegistryChecklistLandingScreen -> {
                factory.create(navigator, screen)
            }
            else -> null
        }
    }
}
