/*
 * Holds a cart's money amounts and tax location, with every field defaulting to zero, empty or
 * true so a partial JSON payload still builds; only giftSubtotal has an explicit JSON key.
 */
package st.babyli.babylist.data

import com.google.gson.annotations.SerializedName

class CartTotals(

        @SerializedName("gift_options_subtotal")
        var giftSubtotal: Double = 0.0,
        var handling: Double = 0.0,
        var itemsSubtotal: Double = 0.0,
        var registryDiscount: Double = 0.0,
        var shipping: Double = 0.0,
        var subtotal: Double = 0.0,
        var tax: Double = 0.0,
        var total: Double = 0.0,
        var userCredit: Double = 0.0,
        var state: String = "",
        var zip: String = "",
        var isStripePaymentSourceRequired: Boolean = true,
        var freeShippingThreshold: Double = 0.0
) {
    companion object {
        /**
         * No finite subtotal can reach a Double.MAX_VALUE threshold, so the default instance never
         * qualifies for free shipping.
         */
        fun defaultInstance() = CartTotals(isStripePaymentSourceRequired = true,
                freeShippingThreshold = Double.MAX_VALUE)
    }
}
