package st.babyli.babylist.feature.browser.guest

import unnamed.CircuitContext
import unnamed.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.Screen

class PresenterFactoryProvider(
    private val presenterFactory: RegistryGuestBrowserPresenter.Factory
) : Presenter.Factory {
    /**
     * Null means this factory does not handle the screen; only RegistryGuestBrowserScreen gets a
     * presenter.
     */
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
