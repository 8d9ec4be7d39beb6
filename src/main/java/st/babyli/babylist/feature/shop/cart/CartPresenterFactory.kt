/*
 * Maps a CartScreen to its Compose UI for Circuit; returning null for any other screen leaves it
 * to other registered factories.
 */
package st.babyli.babylist.feature.shop.cart

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui

class CartPresenterFactory : Ui.Factory {
  override fun create(
    screen: Screen,
    context: CircuitContext,
  ): Ui<*>? {
    return when (screen) {
      is CartScreen -> CartScreenUi()
      else -> null
    }
  }
}
