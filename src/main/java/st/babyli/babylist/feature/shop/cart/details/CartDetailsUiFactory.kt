/*
 * Gives Circuit a new CartDetailsContent for every CartDetailsScreen request, and null for other
 * screens so other factories can serve them.
 */
package st.babyli.babylist.feature.shop.cart.details

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui

class CartDetailsUiFactory : Ui.Factory {
  override fun create(
    screen: Screen,
    context: CircuitContext,
  ): Ui<*>? {
    return when (screen) {
      is CartDetailsScreen -> CartDetailsContent()
      else -> null
    }
  }
}
