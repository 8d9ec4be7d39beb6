/*
 * Supplies ScreenUi only for this screen and returns null for other screens, leaving them to other
 * factories.
 */
package st.babyli.babylist.feature.menu.child.debug.textformatvalidation

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui

class ScreenUiFactory : Ui.Factory {
    override fun create(screen: Screen, context: CircuitContext): Ui<*>? {
        return when (screen) {
            DebugTextFormatValidationScreen -> ScreenUi()
            else -> null
        }
    }
}
