/*
 * A universal-products feed card for recommendations. It reports its own view type and tracking
 * type and exposes the model version from its tracking data.
 */
package st.babyli.babylist.model.feed

import st.babyli.babylist.api.model.FeedItemResponse

class RecommendedProductsFeedItem(
    response: FeedItemResponse
) : UniversalProductsFeedItem(response) {

    override fun viewType(): Int {
        return TYPE.RECOMMENDED_PRODUCTS.ordinal
    }

    override fun feedItemType(): String {
        return TYPE.RECOMMENDED_PRODUCTS.value
    }

    override fun trackingType(): String {
        return "ProductRecommender"
    }

    /**
     * Null when the tracking map lacks the key.
     */
    val modelVersion: String?
        get() {
            return this.tracking["product_recommender_model_version"] as String?
        }

    /**
     * A recommendation with no products is reported as unsupported.
     */
    override fun isSupported(): Boolean {
        return this.universalProductList.isNotEmpty()
    }
}
