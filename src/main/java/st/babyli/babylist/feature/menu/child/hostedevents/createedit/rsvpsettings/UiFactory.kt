/*
 * Supplies the UI for RsvpSettingsScreen, creating a new RsvpSettingsContent on each request, and
 * returns null for any other screen.
 */
package st.babyli.babylist.feature.menu.child.hostedevents.createedit.rsvpsettings

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui

class UiFactory : Ui.Factory {
    override fun create(
        screen: Screen,
        context: CircuitContext,
    ): Ui<*>? =
        when (screen) {
            is RsvpSettingsScreen -> RsvpSettingsContent()
            else -> null
        }
}
