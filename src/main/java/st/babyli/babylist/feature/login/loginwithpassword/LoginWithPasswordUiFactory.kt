/*
 * Gives Circuit this screen's Ui for LoginWithPasswordScreen and returns null for any other
 * screen, so another factory can supply its Ui.
 */
package st.babyli.babylist.feature.login.loginwithpassword

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui
import javax.inject.Inject

class LoginWithPasswordUiFactory @Inject constructor() : Ui.Factory {
    override fun create(
        screen: Screen,
        context: CircuitContext
    ): Ui<*>? {
        return if (screen is LoginWithPasswordScreen) {
            LoginWithPasswordUi()
        } else {
            null
        }
    }
}
