/*
 * Circuit UI factory that makes a new GuestDetailsContent for each GuestDetailsScreen and returns
 * null for every other screen.
 */
package st.babyli.babylist.feature.menu.child.hostedevents.guests

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui

class GuestDetailsUiFactory : Ui.Factory {
  override fun create(
    screen: Screen,
    context: CircuitContext,
  ): Ui<*>? =
    if (screen is GuestDetailsScreen) {
      GuestDetailsContent()
    } else {
      null
    }
}
