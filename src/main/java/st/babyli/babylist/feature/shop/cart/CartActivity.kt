/*
 * Activity that opens the cart flow by supplying a new CartScreen as its root screen.
 */
package st.babyli.babylist.feature.shop.cart

import com.slack.circuit.runtime.screen.Screen
import unnamed.ScreenActivity

class CartActivity : ScreenActivity() {
  override fun createScreen(): Screen = CartScreen()
}
