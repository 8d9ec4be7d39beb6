/*
 * Adapts the product details UI state to Circuit's `Ui` interface by passing the state and
 * modifier to the composable that draws the screen.
 */
package st.babyli.babylist.feature.shop.productdetails

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.slack.circuit.runtime.ui.Ui

class ProductDetailsContent : Ui<ProductDetailsScreen.ProductDetailsUiState> {

    @Composable
    override fun Content(state: ProductDetailsScreen.ProductDetailsUiState, modifier: Modifier) {
        // The composable called here takes its arguments in the order modifier, state.
        ProductDetailsContent(modifier, state)
    }
}
