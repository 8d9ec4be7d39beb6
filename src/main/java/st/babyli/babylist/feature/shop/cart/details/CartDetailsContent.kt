package st.babyli.babylist.feature.shop.cart.details

import androidx.compose.runtime.Composable
import st.babyli.babylist.feature.shop.cart.details.CartDetailsScreen.CartDetailsState as State
import unnamed.Modifier2
import com.slack.circuit.runtime.ui.Ui

/**
 * Thin adapter that passes state and modifier straight to CartDetailsUi.
 */
class CartDetailsContent : Ui<State> {
  @Composable
  override fun Content(
    state: State,
    modifier: Modifier2,
  ) {
    CartDetailsUi(
      modifier = modifier,
      state = state,
    )
  }
}
