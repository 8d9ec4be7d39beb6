/*
 * Circuit presenter factory that builds a health-validator presenter from the navigator and screen
 * only for HealthValidatorScreen, and returns null for any other screen so Circuit can try its
 * other registered factories.
 */
package st.babyli.babylist.feature.healthValidator

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen

class HealthValidatorScreenFactory(
    private val screenFactory: HealthValidatorPresenter.Factory,
) : Presenter.Factory {

    override fun create(
        screen: Screen,
        navigator: Navigator,
        context: CircuitContext,
    ): Presenter<*>? {
        return when (screen) {
            is HealthValidatorScreen -> screenFactory.create(navigator, screen)
            else -> null
        }
    }
}
