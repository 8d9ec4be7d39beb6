/*
 * Gson model of a single price, held as a text value plus an optional range.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

/**
 * The price stays a string, so no numeric parsing or currency handling happens here.
 */
data class ApiPriceDetailsPrice(
    @SerializedName("price") val price: String? = null,
    @SerializedName(value = "price_range", alternate = ["priceRange"]) val priceRange: ApiPriceDetailsPriceRange? = null,
)
