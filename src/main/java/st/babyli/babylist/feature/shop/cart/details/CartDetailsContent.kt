/*
 * Adapts the cart details state to Circuit's Ui contract by passing the given state and modifier
 * unchanged to the CartDetailsUi composable.
 */
package st.babyli.babylist.feature.shop.cart.details

import androidx.compose.runtime.Composable
import st.babyli.babylist.feature.shop.cart.details.CartDetailsScreen.CartDetailsState as State
import androidx.compose.ui.Modifier
import com.slack.circuit.runtime.ui.Ui

class CartDetailsContent : Ui<State> {
  @Composable
  override fun Content(
    state: State,
    modifier: Modifier,
  ) {
    CartDetailsUi(
      modifier = modifier,
      state = state,
    )
  }
}
