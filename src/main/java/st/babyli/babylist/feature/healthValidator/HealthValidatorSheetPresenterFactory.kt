/*
 * Circuit presenter factory that builds a sheet presenter only for HealthValidatorSheetScreen, by
 * delegating to the injected factory; any other screen gets null, so Circuit can ask its other
 * factories.
 */
package st.babyli.babylist.feature.healthValidator

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen

class HealthValidatorSheetPresenterFactory(
    private val factory: HealthValidatorSheetPresenter.Factory
) : Presenter.Factory {
    override fun create(
        screen: Screen,
        navigator: Navigator,
        context: CircuitContext
    ): Presenter<*>? {
        // The navigator and context are not forwarded, and the second argument is always null.
        return when (screen) {
            is HealthValidatorSheetScreen -> factory.create(screen, null)
            else -> null
        }
    }
}
