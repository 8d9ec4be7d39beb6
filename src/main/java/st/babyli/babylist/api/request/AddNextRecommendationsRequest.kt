package st.babyli.babylist.api.request

import unnamed.z0f

/**
 * Only registryId and productMatchingParams are required, and every matching field inside may
 * still be null.
 */
data class AddNextRecommendationsRequest(
    @z0f("registry_id") val registryId: Int,
    @z0f("product_id") val productId: Int? = null,
    @z0f("product_matching_params")
    val productMatchingParams: ProductMatchingParams,
) {
    data class ProductMatchingParams(
        @z0f("url") val url: String? = null,
        @z0f("gtin") val gtin: String? = null,
        @z0f("isbn") val isbn: String? = null,
        @z0f("sku") val sku: String? = null,
    )
}
