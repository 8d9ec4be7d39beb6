/*
 * Declares the parcelable cart summary screen, the events its UI sends and the state it renders.
 * The state is either Empty or NonEmpty, and each holds an eventSink that carries events back to
 * whoever built the state. NonEmpty also holds the products, line items, total, optional banners
 * and offers row, and a footnote.
 */
package st.babyli.babylist.feature.shop.cart.summary

import kotlinx.parcelize.Parcelize
import st.babyli.babylist.feature.shop.cart.CartChildScreen
import androidx.compose.ui.text.AnnotatedString as AnnotatedText
import unnamed.BadgeType
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.CircuitUiEvent
import com.slack.circuit.runtime.CircuitUiState

@Parcelize
data object CartSummaryScreen : CartChildScreen {
    sealed interface CartSummaryEvent : CircuitUiEvent {
        data class GoToOfferDetails(val navigator: Navigator) : CartSummaryEvent
        data object OpenShop : CartSummaryEvent
        data object GoToCartDetails : CartSummaryEvent
        data class DiscountBannerClicked(val url: String) : CartSummaryEvent
        data object ReviewOutOfStockClicked : CartSummaryEvent

        // Always refers to the same help page, so all instances are equal.
        class ShippingBannerClicked : CartSummaryEvent {
            /**
             * Any two ShippingBannerClicked instances compare equal, the same as they would for a
             * data object.
             */
            override fun equals(other: Any?): Boolean = this === other || other is ShippingBannerClicked

            /**
             * A constant hash gives equal instances the same hash, as the equals contract
             * requires.
             */
            override fun hashCode(): Int = -634789028

            /**
             * Uses data-class style output, but the url it prints is fixed text, not a stored
             * property.
             */
            override fun toString(): String =
                "ShippingBannerClicked(url=https://help.shop.example/hc/en-us/articles/217912978-Where-Does-The-Shop-Ship-To-)"
        }
    }

    data class DiscountBanner(
        val headline: String,
        val text: AnnotatedText,
        val isSuccess: Boolean,
        val url: String?,
    )

    data class LineItem(
        val name: String,
        val value: String,
    )

    data class OffersRow(
        val badgeText: String?,
        val badgeType: BadgeType?,
    )

    data class CartSummaryProduct(
        val imageUrl: String,
        val contentDescription: String,
        val alpha: Float,
    )

    sealed interface CartSummaryState : CircuitUiState {

        data class NonEmpty(
            val cartIsPurchasable: Boolean,
            val outOfStockProductCount: Int,
            val products: List<CartSummaryProduct>,
            val offersRow: OffersRow?,
            val lineItems: List<LineItem>,
            val total: String,
            val shippingBanner: ShippingBanner?,
            val discountBanner: DiscountBanner?,
            val registryDiscountToggleState: RegistryDiscountToggleState,
            val footnote: Footnote,
            val eventSink: (CartSummaryEvent) -> Unit,
        ) : CartSummaryState {
            /**
             * The footnote has its own click callback instead of sending an event through
             * eventSink.
             */
            data class Footnote(
                val text: AnnotatedText,
                val onClick: () -> Unit,
            )
        }

        /**
         * Holds no cart content but still takes an eventSink, so events can be sent from an empty
         * cart.
         */
        data class Empty(
            val eventSink: (CartSummaryEvent) -> Unit,
        ) : CartSummaryState
    }

    /**
     * Because onClick can be null, a shipping banner can be shown with no click action.
     */
    data class ShippingBanner(
        val headline: String,
        val text: AnnotatedText,
        val onClick: (() -> Unit)?,
    )
}
