/*
 * Describes a cart-details screen for the Circuit framework, with a flag saying whether to scroll
 * to out-of-stock items. Its nested types model the UI events the screen accepts and the one-shot
 * effects it can emit. They also cover per-item display models split into available and
 * unavailable variants, price presentation, and the state handed to the UI, whose eventSink
 * receives Event values.
 */
package st.babyli.babylist.feature.cart.details

import dc.EffectFlow
import fd.AvoSaleType
import kotlinx.parcelize.Parcelize
import mf.PriceFormatter
import nf.CartAnalytics
import com.slack.circuit.runtime.CircuitUiEvent
import com.slack.circuit.runtime.CircuitUiState
import st.babyli.babylist.feature.cart.CartChildScreen
import kotlinx.collections.immutable.ImmutableList

/**
 * Parcelize generates the Parcelable implementation, so the screen and its flag can be saved and
 * restored with navigation state.
 */
@Parcelize
data class CartDetailsScreen(val scrollToOutOfStock: Boolean = false) : CartChildScreen {
    sealed interface Event : CircuitUiEvent {
        data object GoBack : Event
        data class DeleteItem(val cartDetailsUiItem: CartDetailsUiItem) : Event
        data class OpenPDP(val cartDetailsUiItem: CartDetailsUiItem) : Event
        data class SubscribeToBackInStockEmails(val productId: Int?) : Event
        /**
         * Carries the whole item rather than only an id, so a handler has the uuid and current
         * quantity next to the requested one.
         */
        data class UpdateQuantity(
            val cartDetailsUiItem: CartDetailsUiItem,
            val newQuantity: Int,
        ) : Event
    }

    /**
     * Unlike Event, Effect does not extend CircuitUiEvent.
     */
    sealed interface Effect {
        data class ShowToast(val message: String) : Effect

        /**
         * Scrolls the cart view so that the item at the given index is in view
         */
        data class ScrollToOutOfStock(val index: Int) : Effect
    }

    sealed interface CartDetailsUiItem {
        val uuid: String
        val productId: Int?
        val productImage: String?
        val productImageContentDescription: String
        /** title of the product */
        val productTile: String
        val quantity: Int
        val cartPriceDisplay: CartDetailsPriceDisplay
        val showIneligibleLabel: Boolean
        val fsaHsaMessage: String?
        val analytics: CartAnalytics

        data class Available(
            override val uuid: String,
            override val productId: Int?,
            override val productImage: String?,
            override val productImageContentDescription: String,
            override val productTile: String,
            override val quantity: Int,
            override val cartPriceDisplay: CartDetailsPriceDisplay,
            override val showIneligibleLabel: Boolean,
            override val fsaHsaMessage: String?,
        ) : CartDetailsUiItem {
            /**
             * Built in the class body, so it is left out of equals and toString, yet it is
             * recomputed on every construction, including copy.
             */
            override val analytics =
                CartAnalytics(
                    price = cartPriceDisplay.price,
                    quantity = quantity,
                    productId = productId,
                )
        }

        /**
         * Delegation forwards every interface member, analytics included, to the private wrapped
         * Available, so only the two flags are added.
         */
        data class Unavailable(
            private val baseItem: Available,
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
        val avoSaleType: AvoSaleType?,
    ) {
        /**
         * Derived once at construction from price and, as a body property, ignored by equals.
         */
        val formattedPrice = PriceFormatter.formatPrice(price)
    }

    data class CartDetailsState(
        val isLoading: Boolean,
        val availableCartItems: ImmutableList<CartDetailsUiItem.Available>,
        val unavailableCartItems: ImmutableList<CartDetailsUiItem.Unavailable>,
        val effectFlow: EffectFlow,
        val eventSink: (event: Event) -> Unit,
    ) : CircuitUiState
}
