/*
 * Gives Circuit a new EmailHostUi for an EmailHostScreen and null for any other screen.
 */
package st.babyli.babylist.feature.menu.child.shower.emailhost

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui

class EmailHostUiFactory : Ui.Factory {
    override fun create(screen: Screen, context: CircuitContext) = when (screen) {
        is EmailHostScreen -> EmailHostUi()
        else -> null
    }
}
