/*
 * Declares the cart summary child screen together with the UI state, row models and user events
 * that its presenter and UI exchange. The state is either Empty or NonEmpty, and both carry an
 * event sink through which the UI sends CartSummaryEvent values back. Parceling mirrors the
 * loading screen: one int is written and read back, returning the singleton.
 */
package st.babyli.babylist.feature.cart.summary

import text.TextResource
import discount.RegistryDiscountToggleState
import android.os.Parcel
import android.os.Parcelable
import com.slack.circuit.runtime.CircuitUiEvent
import com.slack.circuit.runtime.CircuitUiState
import st.babyli.babylist.feature.cart.CartChildScreen

data object CartSummaryScreen : CartChildScreen {
    @JvmField
    val CREATOR = object : Parcelable.Creator<CartSummaryScreen> {
        override fun createFromParcel(parcel: Parcel): CartSummaryScreen {
            // Reads the marker int written in writeToParcel and discards its value.
            parcel.readInt()
            return CartSummaryScreen
        }

        override fun newArray(size: Int): Array<CartSummaryScreen?> = arrayOfNulls(size)
    }

    sealed interface CartSummaryState : CircuitUiState {
        data class Empty(val eventSink: (CartSummaryEvent) -> Unit) : CartSummaryState
        /**
         * Totals and line items arrive as ready-made strings, while cartIsPurchasable and
         * outOfStockProductCount are raw values; either banner is nullable and may be absent.
         */
        data class NonEmpty(
            val cartIsPurchasable: Boolean,
            val outOfStockProductCount: Int,
            val products: List<CartSummaryProduct>,
            val lineItems: List<LineItem>,
            val total: String,
            val shippingBanner: ShippingBanner?,
            val discountBanner: DiscountBanner?,
            val registryDiscountToggleState: RegistryDiscountToggleState,
            val eventSink: (CartSummaryEvent) -> Unit,
        ) : CartSummaryState
    }

    data class CartSummaryProduct(
        val imageUrl: String,
        val contentDescription: String,
        val alpha: Float,
    )

    data class LineItem(
        val name: String,
        val value: String,
        val showShippingDisclaimerTooltip: Boolean,
    )

    data class ShippingBanner(
        val headline: String,
        val text: TextResource,
        val url: String,
    )

    /**
     * Unlike ShippingBanner, url is nullable here, whereas DiscountBannerClicked requires a
     * non-null url.
     */
    data class DiscountBanner(
        val headline: String,
        val text: TextResource,
        val isSuccess: Boolean,
        val url: String?,
    )

    sealed interface CartSummaryEvent : CircuitUiEvent {
        data object GoToCartDetails : CartSummaryEvent
        data object OpenShop : CartSummaryEvent
        data object OpenShippingDisclaimer : CartSummaryEvent
        data object ShippingTooltipClicked : CartSummaryEvent
        data object ReviewOutOfStockClicked : CartSummaryEvent
        /**
         * Each banner click carries that banner's url as its payload.
         */
        data class ShippingBannerClicked(val url: String) : CartSummaryEvent
        data class DiscountBannerClicked(val url: String) : CartSummaryEvent
    }

    override fun describeContents() = 0

    /**
     * Writes a placeholder int so that createFromParcel has a value to read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }
}
