/*
 * Circuit UI factory that maps CartLoadingScreen to content drawing CartLoadingUi.
 */
package unnamed

import androidx.compose.runtime.Composable
import st.babyli.babylist.feature.shop.cart.loading.CartLoadingScreen
import com.slack.circuit.runtime.ui.Ui
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.CircuitContext
import androidx.compose.ui.Modifier

internal class CartLoadingPresenterFactory : Ui.Factory {

    /**
     * Returns a Ui only for CartLoadingScreen; any other screen gets null, so Circuit can ask its
     * other factories.
     */
    override fun create(screen: Screen, context: CircuitContext): Ui<*>? = when (screen) {
        CartLoadingScreen -> CartLoadingContent()
        else -> null
    }

    class CartLoadingContent : Ui<CartLoadingScreen.State> {
        @Composable
        override fun Content(state: CartLoadingScreen.State, modifier: Modifier) {
            CartLoadingUi(modifier = modifier)
        }
    }
}
