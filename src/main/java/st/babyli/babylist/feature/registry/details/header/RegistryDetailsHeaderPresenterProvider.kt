/*
 * Maps Circuit screens to presenters: a RegistryDetailsHeaderScreen gets a header presenter built
 * through the assisted factory with the calling navigator, and any other screen gets null.
 */
package st.babyli.babylist.feature.registry.details.header

import javax.inject.Inject
import st.babyli.babylist.feature.registry.details.header.RegistryDetailsHeaderPresenter.RegistryDetailsHeaderPresenterFactory
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen

class RegistryDetailsHeaderPresenterProvider
@Inject
constructor(
    private val presenterFactory: RegistryDetailsHeaderPresenterFactory,
) : Presenter.Factory {

    override fun create(
        screen: Screen,
        navigator: Navigator,
        context: CircuitContext,
    ): Presenter<*>? {
        return when (screen) {
            is RegistryDetailsHeaderScreen -> {
                // The context is not used, so every header presenter differs only by its
                // navigator.
                presenterFactory.create(navigator)
            }

            else -> null
        }
    }
}
