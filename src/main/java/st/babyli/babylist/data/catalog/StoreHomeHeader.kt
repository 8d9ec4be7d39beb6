/*
 * Formats store-home discount and free-shipping text through application string resources.
 */
package st.babyli.babylist.data.catalog

import st.babyli.babylist.BabyListApplication
import st.babyli.babylist.R

class StoreHomeHeader(private val discount: String, private val shippingThreshold: Double) {

    fun getDiscountDisplay(): String {
        var discountString = BabyListApplication.getInstance().getString(R.string.catalog_discount_display, discount)
        // Collapses doubled percent signs in the formatted result into one.
        discountString = discountString.replace("%%", "%", true)
        return discountString
    }

    fun getShippingDisplay(): String {
        // The threshold is truncated to an integer, so 49.99 displays as "49".
        return BabyListApplication.getInstance().getString(R.string.catalog_free_shipping, shippingThreshold.toInt().toString())
    }
}
