/*
 * Builds the display strings for the store home header from app string resources.
 */
package st.babyli.babylist.model.catalog

import st.babyli.babylist.App
import st.babyli.babylist.R

class StoreHomeHeader(private val discount: String,
                      private val shippingThreshold: Double) {

    fun getDiscountDisplay(): String {
        val discount = App.appContext().getString(R.string.babylist_deliver, discount)
        // The formatted text has any "%%" collapsed to a single "%".
        return discount.replace("%%","%", true)
    }

    fun getShippingDisplay(): String {
        // The threshold is truncated, not rounded: 49.99 becomes "49".
        return App.appContext().getString(R.string.free_shipping_disclaimer, shippingThreshold.toInt().toString())
    }
}
