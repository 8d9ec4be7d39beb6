/*
 * Gson reads one sale callout from JSON as a type tag plus display texts, where the condensed and
 * previous-price texts also accept camelCase keys.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

// Attributes for a product's sale callout.
data class ApiSaleCallout (
    @SerializedName("type") val type: ApiSaleCalloutType? = null,
    @SerializedName("text") val text: String? = null,
    @SerializedName(value = "text_condensed", alternate = arrayOf("textCondensed")) val textCondensed: String? = null,
    @SerializedName(value = "previous_price_text", alternate = arrayOf("previousPriceText")) val previousPriceText: String? = null
) {
    /**
     * The JSON type string picks the constant; for example "price_decrease" gives PRICE_DECREASE.
     */
    enum class ApiSaleCalloutType {
        @SerializedName("text") TEXT,
        @SerializedName("badge") BADGE,
        @SerializedName("price_decrease") PRICE_DECREASE,
        @SerializedName("caption") CAPTION,
        @SerializedName("secondary") SECONDARY
    }
}
