/*
 * Hands Circuit a presenter for this screen only. Returning null for any other screen lets Circuit
 * ask its other factories.
 */
package st.babyli.babylist.feature.menu.child.debug.textformatvalidation

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen

class PresenterFactoryImpl(
    private val presenterFactory: DebugTextFormatValidationPresenter.PresenterFactory,
) : Presenter.Factory {
    override fun create(screen: Screen, navigator: Navigator, context: CircuitContext): Presenter<*>? {
        return when (screen) {
            // Passes only the navigator through, and each call builds a new presenter.
            DebugTextFormatValidationScreen -> presenterFactory.create(navigator)
            else -> null
        }
    }
}
