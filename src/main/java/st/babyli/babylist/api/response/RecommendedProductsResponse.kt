/*
 * Holds the ApiProductRecommendations entries from the JSON "recommended_products" array; the list
 * is nullable and defaults to null, so callers must handle both null and empty.
 */
package st.babyli.babylist.api.response

import st.babyli.babylist.api.model.ApiProductRecommendations
import com.google.gson.annotations.SerializedName

data class RecommendedProductsResponse (
    @SerializedName("recommended_products") val recommendedProducts: List<ApiProductRecommendations>? = null
)
