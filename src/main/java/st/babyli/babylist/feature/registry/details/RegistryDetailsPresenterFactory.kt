/*
 * Circuit presenter factory that answers only for RegistryDetailsScreen, building its presenter
 * from the navigator through the injected RegistryDetailsPresenter.PresenterFactory. Any other
 * screen returns null, which tells Circuit this factory does not handle it.
 */
package st.babyli.babylist.feature.registry.details

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen

class RegistryDetailsPresenterFactory(
    private val presenterFactory: RegistryDetailsPresenter.PresenterFactory,
) : Presenter.Factory {
    override fun create(
        screen: Screen,
        navigator: Navigator,
        context: CircuitContext,
    ) = when (screen) {
        is RegistryDetailsScreen -> presenterFactory.create(navigator)
        else -> null
    }
}
