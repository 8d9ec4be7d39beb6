/*
 * Circuit asks this factory for a presenter for each screen; it builds one through the injected
 * OneTimePasswordPresenter.PresenterFactory only for OneTimePasswordScreen and returns null
 * otherwise, so other factories can handle that screen. The CircuitContext argument is not used.
 */
package st.babyli.babylist.feature.login.otp

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen

internal class OneTimePasswordPresenterFactory(
    private val presenterFactory: OneTimePasswordPresenter.PresenterFactory,
) : Presenter.Factory {

    override fun create(screen: Screen, navigator: Navigator, context: CircuitContext): Presenter<*>? {
        return when (screen) {
            is OneTimePasswordScreen -> presenterFactory.create(screen, navigator)
            else -> null
        }
    }
}
