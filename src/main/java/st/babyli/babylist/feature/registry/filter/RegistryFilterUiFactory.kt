/*
 * Maps RegistryFilterScreen to a Ui that renders its RegistryFilterState with
 * RegistryFilterRevamp, and returns null for any other screen so Circuit can look elsewhere.
 */
package st.babyli.babylist.feature.registry.filter

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui
import com.slack.circuit.runtime.ui.ui

class RegistryFilterUiFactory : Ui.Factory {
  override fun create(screen: Screen, context: CircuitContext): Ui<*>? {
    return when (screen) {
      is RegistryFilterScreen ->
          ui<RegistryFilterScreen.RegistryFilterState> { state, modifier -> RegistryFilterRevamp(state, modifier) }
      else -> null
    }
  }
}
