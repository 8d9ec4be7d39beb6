/*
 * Returns a Ui drawing TestAlertUi for any TestAlertScreen instance, forwarding state and
 * modifier. Any other screen yields null.
 */
package st.babyli.babylist.feature.debugmenu.overlay

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui
import com.slack.circuit.runtime.ui.ui

class TestAlertUiFactory : Ui.Factory {

  override fun create(
    screen: Screen,
    context: CircuitContext,
  ): Ui<*>? {
    return when (screen) {
      is TestAlertScreen -> ui<TestAlertScreen.State> { state, modifier ->
        TestAlertUi(modifier = modifier, state = state)
      }
      else -> null
    }
  }
}
