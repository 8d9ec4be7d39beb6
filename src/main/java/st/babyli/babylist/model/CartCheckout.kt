/*
 * Checkout data for a cart, read by Gson with JSON keys mapped through SerializedName; the
 * companion builds an empty placeholder from the nested types' defaults.
 */
package st.babyli.babylist.model

import com.google.gson.annotations.SerializedName

class CartCheckout (
        @SerializedName("checkout_page_url")
        var checkoutPageUrl: String,
        @SerializedName("shipping_address")
        var orderAddress: OrderAddress,
        @SerializedName("totals")
        var totals: CartTotals
)
{
    companion object {
        /**
         * Builds a new instance on each call, with an empty page URL.
         */
        fun defaultInstance(): CartCheckout {
            return CartCheckout(
                    checkoutPageUrl = "",
                    orderAddress = OrderAddress.defaultInstance(),
                    totals = CartTotals.defaultInstance()
            )
        }
    }
}
