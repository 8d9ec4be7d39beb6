/*
 * Builds the Circuit UI for EventThemeInputScreen and returns null for any other screen, so
 * Circuit can try its other UI factories.
 */
package st.babyli.babylist.feature.menu.child.hostedevents.createedit.themeinput

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui

class EventThemeInputUiFactory : Ui.Factory {
    override fun create(screen: Screen, context: CircuitContext): Ui<*>? {
        return when (screen) {
            is EventThemeInputScreen -> EventThemeInputUiImpl()
            else -> null
        }
    }
}
