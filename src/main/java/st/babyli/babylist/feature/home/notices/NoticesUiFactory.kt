/*
 * Supplies NoticesUi for NoticesScreen and returns null for every other screen, letting Circuit
 * try its remaining UI factories.
 */
package st.babyli.babylist.feature.home.notices

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui

class NoticesUiFactory : Ui.Factory {
    override fun create(screen: Screen, context: CircuitContext): Ui<*>? {
        return when (screen) {
            is NoticesScreen -> NoticesUi()
            else -> null
        }
    }
}
