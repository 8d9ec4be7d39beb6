/*
 * Circuit presenter factory that routes HealthValidatorSupportedInsuranceScreen to the injected
 * PresenterFactory, forwarding screen and navigator; other screens return null.
 */
package st.babyli.babylist.feature.healthValidator

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen

class HealthValidatorSupportedInsurancePresenterFactory (
    private val factory: HealthValidatorSupportedInsurancePresenter.PresenterFactory
): Presenter.Factory {
    override fun create(
        screen: Screen,
        navigator: Navigator,
        context: CircuitContext
    ): Presenter<*>? {
        return when (screen) {
            is HealthValidatorSupportedInsuranceScreen -> {
                // The navigator is forwarded because the presenter pops it once the dismiss task
                // completes.
                factory.create(screen, navigator)
            }
            else -> null
        }
    }
}
