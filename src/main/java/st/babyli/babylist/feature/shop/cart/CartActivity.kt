package st.babyli.babylist.feature.shop.cart

import unnamed.Screen
import unnamed.ScreenActivity

/**
 * Each call to createScreen returns a new CartScreen.
 */
class CartActivity : ScreenActivity() {
  override fun createScreen(): Screen = CartScreen()
}
