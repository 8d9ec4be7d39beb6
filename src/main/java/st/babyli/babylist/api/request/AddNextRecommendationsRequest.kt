/*
 * Request body naming a registry and, through either an optional product id or a set of matching
 * params, the product its next recommendations should follow.
 */
package st.babyli.babylist.api.request

import com.google.gson.annotations.SerializedName

data class AddNextRecommendationsRequest(
    @SerializedName("registry_id") val registryId: Int,
    @SerializedName("product_id") val productId: Int? = null,
    @SerializedName("product_matching_params")
    val productMatchingParams: ProductMatchingParams,
) {
    /**
     * Optional identifiers for locating a product by URL or by product code.
     */
    data class ProductMatchingParams(
        @SerializedName("url") val url: String? = null,
        @SerializedName("gtin") val gtin: String? = null,
        @SerializedName("isbn") val isbn: String? = null,
        @SerializedName("sku") val sku: String? = null,
    )
}
