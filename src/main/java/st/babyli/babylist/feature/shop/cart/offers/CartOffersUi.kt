/*
 * Makes CartOffersUi act as the Circuit Ui for CartOffersScreen state by passing each Content call
 * on to a function of the same name.
 */
package st.babyli.babylist.feature.shop.cart.offers

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.slack.circuit.runtime.ui.Ui

class CartOffersUi : Ui<CartOffersScreen.State> {

    @Composable
    override fun Content(
        state: CartOffersScreen.State,
        modifier: Modifier,
    ) {
        // This calls a function named CartOffersUi, not the class's no-argument constructor, and
        // passes modifier before state.
        CartOffersUi(
            modifier,
            state
        )
    }
}
