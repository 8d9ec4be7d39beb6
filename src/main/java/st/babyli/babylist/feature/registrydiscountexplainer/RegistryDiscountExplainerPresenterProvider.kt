/*
 * Lets the navigation framework build the discount explainer presenter: create passes the screen
 * and navigator to the assisted factory.
 */
package st.babyli.babylist.feature.registrydiscountexplainer

import javax.inject.Inject
import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.Navigator

class RegistryDiscountExplainerPresenterProvider @Inject constructor(
    private val presenterFactory: RegistryDiscountExplainerPresenter.RegistryDiscountExplainerPresenterFactory,
) : Presenter.Factory {
    override fun create(
        screen: Screen,
        navigator: Navigator,
        circuitContext: CircuitContext,
    ): Presenter<*>? {
        // Any other screen type gets null, which tells the framework this factory does not handle
        // it.
        return when (screen) {
            is RegistryDiscountExplainerScreen -> {
                presenterFactory.create(
                    screen,
                    navigator,
                )
            }

            else -> null
        }
    }
}
