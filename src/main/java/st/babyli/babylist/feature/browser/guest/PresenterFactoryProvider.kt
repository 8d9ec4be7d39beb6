/*
 * Lets Circuit build presenters for the guest registry browser. create hands a
 * RegistryGuestBrowserScreen and its navigator to the injected factory and returns null for every
 * other screen, so other factories can claim them.
 */
package st.babyli.babylist.feature.browser.guest

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen

class PresenterFactoryProvider(
    private val presenterFactory: RegistryGuestBrowserPresenter.Factory
) : Presenter.Factory {
    override fun create(
        screen: Screen,
        navigator: Navigator,
        context: CircuitContext
    ): Presenter<*>? = when {
        screen is RegistryGuestBrowserScreen ->
            presenterFactory.create(screen, navigator)

        else -> null
    }
}
