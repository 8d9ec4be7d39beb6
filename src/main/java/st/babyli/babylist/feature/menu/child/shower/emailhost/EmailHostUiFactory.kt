package st.babyli.babylist.feature.menu.child.shower.emailhost

import unnamed.CircuitContext
import unnamed.Screen
import com.slack.circuit.runtime.ui.Ui

class EmailHostUiFactory : Ui.Factory {
    /**
     * Yields a UI only for EmailHostScreen and null for any other screen.
     */
    override fun create(screen: Screen, context: CircuitContext) = when (screen) {
        is EmailHostScreen -> EmailHostUi()
        else -> null
    }
}
