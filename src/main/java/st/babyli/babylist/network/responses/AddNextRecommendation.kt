/*
 * Turns a recommendation result into string maps of tracking parameters. baseTrackingData combines
 * the cached user's id and the metadata fields with a JSON array built from each recommended
 * product's id, name and score. interactionData copies that base map and adds details of one
 * chosen product, including its position in the list.
 */
package st.babyli.babylist.network.responses

import com.google.gson.Gson
import st.babyli.babylist.data.UniversalProduct
import st.babyli.babylist.data.User
import st.babyli.babylist.data.models.RegItem

data class AddNextRecommendation(
        val metadata: RecommendedProductMetadata,
        val recommendedProducts: List<RecommendedProduct>?
) {
    private fun flattenedProductTrackingInfo(): String {
        return Gson().toJson(productTrackingInfo()).toString()
    }

    private fun productTrackingInfo(): List<Map<String, String>> {
        val productTrackingInfoList = mutableListOf<Map<String, String>>()
        // A null product list leaves the list empty, so the JSON value becomes [].
        recommendedProducts?.forEach { trackingProduct -> productTrackingInfoList.add(
                mapOf(
                        "product_id" to trackingProduct.product.id.toString(),
                        "product_name" to trackingProduct.product.name,
                        "score" to trackingProduct.score.toString()
                )
        ) }
        return productTrackingInfoList
    }

    fun baseTrackingData(): Map<String, String> {
        val baseTrackingParams = mutableMapOf<String, String>().apply {
            put("current_user_id", User.cachedUser().userId.toString())
            put("model_version", metadata.modelVersion)
            put("product_id", metadata.sourceProductId.toString())
            put("registry_id", metadata.registryId.toString())
            put("recommended_products", flattenedProductTrackingInfo())
        }
        return baseTrackingParams
    }

    fun interactionData(regItem: RegItem, product: UniversalProduct): Map<String, String> {
        val interactionParams = mutableMapOf<String, String>().apply {
            putAll(baseTrackingData())
            put("product_name", regItem.title)
            put("recommended_product_id", product.id.toString())
            // indexOfFirst gives -1 when nothing matches, and a null list also yields "-1"; a
            // match at the third entry gives "2".
            put("recommended_product_index", recommendedProducts?.indexOfFirst { it.product.id == product.id }?.toString() ?: "-1")
            // Score of the first matching entry, or an empty string when the list is null or has
            // no match.
            put("recommended_product_score", recommendedProducts?.find { it.product.id == product.id }?.score?.toString() ?: "")
            put("recommended_product_name", product.name)
        }
        return interactionParams
    }
}
