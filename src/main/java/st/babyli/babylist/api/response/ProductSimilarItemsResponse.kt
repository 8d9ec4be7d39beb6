/*
 * Carries similar products from the JSON "similar_items" array; the Kotlin property is named items
 * instead of the key name.
 */
package st.babyli.babylist.api.response

import st.babyli.babylist.api.model.ApiHeroProduct
import com.google.gson.annotations.SerializedName

data class ProductSimilarItemsResponse(
    @SerializedName("similar_items") val items: List<ApiHeroProduct>? = null
)
