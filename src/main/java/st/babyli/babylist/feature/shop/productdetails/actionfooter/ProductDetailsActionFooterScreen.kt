package st.babyli.babylist.feature.shop.productdetails.actionfooter

import kotlinx.parcelize.Parcelize
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.CircuitUiEvent
import com.slack.circuit.runtime.CircuitUiState

/**
 * The product page's footer: add to cart and add to the registry ("Babylist"), each as a button
 * that turns into a quantity stepper once the product is in the cart or on the list.
 */
@Parcelize
data object ProductDetailsActionFooterScreen : Screen {

    /**
     * Whether and how the product can be bought. The cart button's label is chosen by ordinal in
     * AddToCartButton, so the order of the entries matters.
     */
    enum class Availability {
        Available,
        InStockSoon,
        InStockSoonNotified,
        Unavailable,
        InvalidProductAttributes,
        CannotAddToCart,
    }

    /**
     * The quantities are 0 (or -1) while the product is not in the cart or on the list; the cart
     * stepper stops at [maxCartQuantity].
     */
    data class State(
        val isLoading: Boolean,
        val message: String?,
        val availability: Availability,
        val cartQuantity: Int,
        val maxCartQuantity: Int,
        val babylistQuantity: Int,
        val eventSink: (Event) -> Unit,
    ) : CircuitUiState

    sealed interface Event : CircuitUiEvent {
        data object AddToCartClicked : Event
        data object NotifyWhenInStockClicked : Event
        data object AddToBabylistClicked : Event
        data class CartQuantityChanged(val quantity: Int) : Event
        data class BabylistQuantityChanged(val quantity: Int) : Event
    }
}
