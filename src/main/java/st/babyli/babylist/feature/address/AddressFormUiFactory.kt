/*
 * Tells Circuit to render AddressFormScreen with the AddressForm composable, driven by the
 * presenter's State.
 */
package st.babyli.babylist.feature.address

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui
import com.slack.circuit.runtime.ui.ui

class AddressFormUiFactory : Ui.Factory {

  override fun create(screen: Screen, context: CircuitContext): Ui<*>? {
    // Any other screen returns null, leaving it to other factories.
    return when (screen) {
      is AddressFormScreen -> ui<AddressFormScreen.State> { state, modifier ->
        AddressForm(state, modifier)
      }
      else -> null
    }
  }
}
