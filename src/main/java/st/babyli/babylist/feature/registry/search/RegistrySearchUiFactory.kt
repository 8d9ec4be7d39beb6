/*
 * Gives Circuit a new RegistrySearchUi for RegistrySearchScreen and null for any other screen.
 */
package st.babyli.babylist.feature.registry.search

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui

class RegistrySearchUiFactory : Ui.Factory {
  override fun create(
    screen: Screen,
    context: CircuitContext,
  ): Ui<*>? {
    return when (screen) {
      RegistrySearchScreen -> RegistrySearchUi()
      else -> null
    }
  }
}
