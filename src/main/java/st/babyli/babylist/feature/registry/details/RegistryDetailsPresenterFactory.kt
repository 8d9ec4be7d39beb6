package st.babyli.babylist.feature.registry.details

import unnamed.CircuitContext
import unnamed.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.Screen

class RegistryDetailsPresenterFactory(
    private val presenterFactory: RegistryDetailsPresenter.PresenterFactory,
) : Presenter.Factory {
    /**
     * Only RegistryDetailsScreen gets a presenter, bound to this navigator. Null means this
     * factory does not handle the screen.
     */
    override fun create(
        screen: Screen,
        navigator: Navigator,
        context: CircuitContext,
    ) = when (screen) {
        is RegistryDetailsScreen -> presenterFactory.create(navigator)
        else -> null
    }
}
