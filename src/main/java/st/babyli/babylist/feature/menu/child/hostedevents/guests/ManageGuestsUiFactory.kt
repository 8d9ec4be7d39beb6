/*
 * Circuit UI factory that returns a new ManageGuestsContent for a ManageGuestsScreen and null for
 * any other screen type.
 */
package st.babyli.babylist.feature.menu.child.hostedevents.guests

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui

class ManageGuestsUiFactory : Ui.Factory {
  override fun create(
    screen: Screen,
    context: CircuitContext,
  ): Ui<*>? =
    if (screen is ManageGuestsScreen) {
      ManageGuestsContent()
    } else {
      null
    }
}
