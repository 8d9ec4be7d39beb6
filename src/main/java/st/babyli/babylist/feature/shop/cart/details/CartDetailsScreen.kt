/*
 * Defines the cart details screen as a parcelable Circuit screen, together with its UI contract.
 * The UI reports user actions through the state's eventSink, and one-time effects such as toasts,
 * overlays and scroll requests come back on the state's effectFlow. Out-of-stock items reuse the
 * fields of an available item and add only their own flags.
 */
package st.babyli.babylist.feature.shop.cart.details

import kotlinx.parcelize.Parcelize
import st.babyli.babylist.feature.shop.cart.CartChildScreen
import unnamed.AnalyticsCartItem
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.Flow
import st.babyli.babylist.data.CurrencyFormatter
import com.slack.circuit.runtime.CircuitUiEvent
import com.slack.circuit.overlay.Overlay
import com.slack.circuit.runtime.CircuitUiState

/**
 * Because the screen is parcelable, scrollToOutOfStock is kept as part of the screen's saved
 * identity.
 */
@Parcelize
data class CartDetailsScreen(
    val scrollToOutOfStock: Boolean,
) : CartChildScreen {
    /**
     * These are user intents sent from the UI into eventSink, and the item-based actions carry the
     * whole UI item.
     */
    sealed interface Action : CircuitUiEvent {
        data object GoBack : Action

        data class OpenPDP(val cartDetailsUiItem: CartDetailsUiItem) : Action

        data class DeleteItem(val cartDetailsUiItem: CartDetailsUiItem) : Action

        data class UpdateQuantity(
            val cartDetailsUiItem: CartDetailsUiItem,
            val newQuantity: Int,
        ) : Action

        data object OpenExtendedDeliveryOverlay : Action

        data class SubscribeToBackInStockEmails(
            val productId: Int?,
        ) : Action
    }

    /**
     * These are one-time signals, not stored state, so they reach the UI through effectFlow and
     * not through fields on the state.
     */
    sealed interface Effect {
        data class ShowToast(val message: String) : Effect

        data class ShowOverlay(val overlay: Overlay<*>) : Effect

        /**
         * The index gives the scroll position of an out-of-stock row in the list.
         */
        data class ScrollToOutOfStock(val index: Int) : Effect
    }

    /**
     * Items come in two separate lists, so available and unavailable items can be shown as
     * separate groups.
     */
    data class CartDetailsState(
        val isLoading: Boolean,
        val availableCartItems: ImmutableList<CartDetailsUiItem.Available>,
        val unavailableCartItems: ImmutableList<CartDetailsUiItem.Unavailable>,
        val effectFlow: Flow<Effect>,
        val eventSink: (Action) -> Unit,
    ) : CircuitUiState

    sealed interface CartDetailsUiItem {
        val uuid: String
        val cartPriceDisplay: CartDetailsPriceDisplay
        val productTile: String
        val productImageContentDescription: String
        val productId: Int?
        val productImage: String?
        val quantity: Int
        val showIneligibleLabel: Boolean
        val fsaHsaMessage: String?
        val extendedDeliveryTimeMessage: String?
        val analyticsCartItem: AnalyticsCartItem

        /**
         * This narrows productId from Int? to a non-null Int.
         */
        data class Available(
            override val uuid: String,
            override val productId: Int,
            override val productImage: String?,
            override val productImageContentDescription: String,
            override val productTile: String,
            override val quantity: Int,
            override val cartPriceDisplay: CartDetailsPriceDisplay,
            override val showIneligibleLabel: Boolean,
            override val fsaHsaMessage: String?,
            override val extendedDeliveryTimeMessage: String?,
        ) : CartDetailsUiItem {
            /**
             * This value is computed once when the item is built and is not part of equals or copy
             * parameters, so copy(quantity = 3) builds a new instance and recomputes it.
             * Unavailable delegates it, so it reflects baseItem.
             */
            override val analyticsCartItem: AnalyticsCartItem =
                AnalyticsCartItem(cartPriceDisplay.price, quantity, productId)
        }

        // An out-of-stock item; item details come from the wrapped available item.
        data class Unavailable(
            val baseItem: Available,
            val showGetBackInStockNotificationsButton: Boolean,
            val isQuantityDecreaseEnabled: Boolean,
        ) : CartDetailsUiItem by baseItem
    }

    data class CartDetailsPriceDisplay(
        val price: Double,
        val formattedCompareAt: String?,
        val textCallout: String?,
        val formattedDiscountedAmount: String?,
        val isDiscounted: Boolean,
    ) {
        /**
         * This is formatted once, when the object is built, from price and is not compared by
         * equals, so two displays that differ only here still compare equal.
         */
        val formattedPrice = CurrencyFormatter.format(price)
    }
}
