/*
 * Checkout details deserialized with Gson: the checkout page URL, the shipping address and the
 * totals. defaultInstance builds one with an empty URL and the default address and totals.
 */
package st.babyli.babylist.data

import com.google.gson.annotations.SerializedName

class CartCheckout(@field:SerializedName("checkout_page_url") var checkoutPageUrl: String,
                   @SerializedName("shipping_address") var orderAddress: OrderAddress,
                   @SerializedName("totals") var totals: CartTotals
) {
    companion object {
        fun defaultInstance(): CartCheckout {
            return CartCheckout("", OrderAddress.defaultInstance(), CartTotals.defaultInstance())
        }
    }
}
