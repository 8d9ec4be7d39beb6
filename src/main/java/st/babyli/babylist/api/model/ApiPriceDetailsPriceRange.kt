/*
 * Gson model for the lower and upper bounds of a price range.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

/**
 * Both bounds are strings, each read from a snake_case or camelCase key, and null when missing.
 */
data class ApiPriceDetailsPriceRange(
    @SerializedName(value = "min_price", alternate = ["minPrice"]) val minPrice: String? = null,
    @SerializedName(value = "max_price", alternate = ["maxPrice"]) val maxPrice: String? = null,
)
