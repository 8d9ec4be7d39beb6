/*
 * Renders a CartSummaryState by passing it, with the given modifier, straight to the CartSummary
 * composable.
 */
package st.babyli.babylist.feature.shop.cart.summary

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.slack.circuit.runtime.ui.Ui
import st.babyli.babylist.feature.shop.cart.summary.CartSummaryScreen.CartSummaryState

class CartSummaryUi : Ui<CartSummaryState> {
    @Composable
    override fun Content(state: CartSummaryState, modifier: Modifier) = CartSummary(
        modifier = modifier,
        state = state
    )
}
