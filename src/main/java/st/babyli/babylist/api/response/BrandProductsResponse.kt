/*
 * Reads hero products and a version string from one response body. Either stays null when its key
 * is missing.
 */
package st.babyli.babylist.api.response

import com.google.gson.annotations.SerializedName
import st.babyli.babylist.api.model.ApiHeroProduct

data class BrandProductsResponse(
    @SerializedName("hero_products")
    val heroProducts: List<ApiHeroProduct>? = null,
    @SerializedName("version")
    val version: String? = null,
)
