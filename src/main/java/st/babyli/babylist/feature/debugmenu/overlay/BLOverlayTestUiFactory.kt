/*
 * Returns a Circuit Ui that renders BLOverlayTestUi only for the BLOverlayTestScreen value,
 * passing its state and modifier. Other screens get null.
 */
package st.babyli.babylist.feature.debugmenu.overlay

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui
import com.slack.circuit.runtime.ui.ui

class BLOverlayTestUiFactory : Ui.Factory {

  override fun create(
    screen: Screen,
    context: CircuitContext,
  ): Ui<*>? {
    return when (screen) {
      BLOverlayTestScreen -> ui<BLOverlayTestScreen.State> { state, modifier ->
        BLOverlayTestUi(modifier = modifier, state = state)
      }
      else -> null
    }
  }
}
