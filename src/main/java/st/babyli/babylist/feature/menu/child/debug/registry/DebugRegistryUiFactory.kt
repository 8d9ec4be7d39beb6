/*
 * Supplies the Circuit UI for the debug registry screen, binding its state to the composable.
 */
package st.babyli.babylist.feature.menu.child.debug.registry

import st.babyli.babylist.feature.menu.child.debug.registry.DebugRegistryScreen.State
import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui
import com.slack.circuit.runtime.ui.ui

class DebugRegistryUiFactory : Ui.Factory {
  /**
   * Returns null for any other screen so the lookup can try other factories.
   */
  override fun create(screen: Screen, context: CircuitContext): Ui<*>? = when (screen) {
    DebugRegistryScreen -> ui<State> { state, modifier -> DebugRegistryUi(modifier, state) }
    else -> null
  }
}
