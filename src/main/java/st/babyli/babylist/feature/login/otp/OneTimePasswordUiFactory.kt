/*
 * Circuit calls this for each screen; it returns a new OneTimePasswordContent for
 * OneTimePasswordScreen and null for any other screen, leaving those to other Ui factories.
 */
package st.babyli.babylist.feature.login.otp

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui

class OneTimePasswordUiFactory : Ui.Factory {

    override fun create(screen: Screen, context: CircuitContext): Ui<*>? {
        return when (screen) {
            is OneTimePasswordScreen -> OneTimePasswordContent()
            else -> null
        }
    }
}
