/*
 * Circuit UI for the cart screen, which renders by passing its modifier and state straight to the
 * CartUi composable.
 */
package st.babyli.babylist.feature.shop.cart

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.slack.circuit.runtime.ui.Ui

class CartScreenUi : Ui<CartScreen.ScreenState> {
  @Composable
  override fun Content(
    state: CartScreen.ScreenState,
    modifier: Modifier,
  ) {
    CartUi(modifier, state)
  }
}
