/*
 * Gson-mapped checkout response whose snake_case keys fill these fields; the total and the costs
 * arrive as strings, not numbers.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

data class HbbCheckout(
    @SerializedName("checkout_url") val checkoutUrl: String,
    @SerializedName("estimated_total") val estimatedTotal: String,
    @SerializedName("hbb_cost") val hbbCost: String,
    @SerializedName("shipping_cost") val shippingCost: String
)
