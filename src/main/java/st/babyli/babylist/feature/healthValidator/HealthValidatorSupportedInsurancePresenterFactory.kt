package st.babyli.babylist.feature.healthValidator

import unnamed.CircuitContext
import unnamed.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.Screen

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
                // The navigator is handed through so the presenter can pop with a result. The
                // context is not used.
                factory.create(screen, navigator)
            }
            else -> null
        }
    }
}
