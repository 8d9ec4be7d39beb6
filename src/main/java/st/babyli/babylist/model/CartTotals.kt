/*
 * Money totals and checkout flags for a cart, read by Gson; only the gift subtotal carries an
 * explicit JSON key, so every other field uses its own name.
 */
package st.babyli.babylist.model

import com.google.gson.annotations.SerializedName

class CartTotals (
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
        var state: String? = null,
        var zip: String = "",
        var isStripePaymentSourceRequired: Boolean = true,
        var freeShippingThreshold: Double = 0.0
) {
    companion object {
        fun defaultInstance():  CartTotals {
            // Differs from the constructor defaults: state is empty rather than null, and
            // freeShippingThreshold is Double.MAX_VALUE rather than 0.0, so a test like subtotal
            // >= threshold fails for any finite subtotal.
            return CartTotals(0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, "", "", true, Double.MAX_VALUE)
        }
    }
}
