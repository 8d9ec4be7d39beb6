/*
 * Gives the Circuit runtime this screen's presenter, built by the assisted factory with the screen
 * and navigator. It returns null for any other screen, so other factories can handle it.
 */
package st.babyli.babylist.feature.login.loginwithpassword

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen
import javax.inject.Inject

class LoginWithPasswordPresenterFactory @Inject constructor(
    private val factory: LoginWithPasswordPresenter.Factory
) : Presenter.Factory {
    override fun create(
        screen: Screen,
        navigator: Navigator,
        context: CircuitContext
    ): Presenter<*>? {
        return if (screen is LoginWithPasswordScreen) {
            factory.create(screen, navigator)
        } else {
            null
        }
    }
}
