/*
 * Gives Circuit a SeeAllRegistriesPresenter for a SeeAllRegistriesScreen by passing the screen and
 * navigator to the injected assisted factory. Any other screen gets null, so Circuit can ask
 * another factory.
 */
package st.babyli.babylist.feature.registry.switchregistry.seeallregistries

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen

class PresenterFactory(
    private val factory: SeeAllRegistriesPresenter.Factory
) : Presenter.Factory {
    override fun create(
        screen: Screen,
        navigator: Navigator,
        context: CircuitContext
    ): Presenter<*>? =
        if (screen is SeeAllRegistriesScreen) {
            factory.create(screen, navigator)
        } else {
            null
        }
}
