/*
 * Returns a Ui drawing TestBottomSheetOverlay for any TestBottomSheetScreen instance, forwarding
 * state and modifier. Any other screen yields null.
 */
package st.babyli.babylist.feature.debugmenu.overlay

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui
import com.slack.circuit.runtime.ui.ui

class TestBottomSheetUiFactory : Ui.Factory {

  override fun create(
    screen: Screen,
    context: CircuitContext,
  ): Ui<*>? {
    return when (screen) {
      is TestBottomSheetScreen -> ui<TestBottomSheetScreen.State> { state, modifier ->
        TestBottomSheetOverlay(modifier = modifier, state = state)
      }
      else -> null
    }
  }
}
