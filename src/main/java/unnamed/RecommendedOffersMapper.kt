/*
 * On a click at an adapter position, looks up the product item there and sends one analytics
 * event. Sponsored products send sponsored-recommendation tracking, and all others send
 * recommendation-add tracking. Positions out of range, or holding anything but a Product item,
 * send nothing.
 */
package unnamed

import st.babyli.babylist.utility.EventTracker

class RecommendationClickTracker(
    private val items: ArrayList<*>,
    private val viewModel: RecommendedProductsSheet
) : (Int) -> Unit {

    override fun invoke(position: Int) {
        val recommendedProduct =
            (items.getOrNull(position) as? RecommendedProductsAdapter.Item.Product)
                ?.recommendedProduct
        if (recommendedProduct != null) {
            val product = recommendedProduct.product
            // Collects the store display name of every offer, one entry per offer, including
            // duplicates.
            val otherBrands =
                product.offers.map { offer -> offer.storeDisplayName }

            // This is the product's index in the recommendation list, not the adapter position.
            // For example, ids [7, 12, 3] with product 12 give 1, and an absent id gives -1.
            val recommendationPosition =
                viewModel.initialAddedItem.addNextRecommendation.productIds.indexOf(product.id)

            // Only sponsored events carry the koddi tracking data, the recommender location and
            // the ad placement; eventKey is always null.
            if (recommendedProduct.isSponsored) {
                EventTracker.runTracking(
                    SponsoredRecommendationTracking(
                        position = recommendationPosition,
                        eventTracker = viewModel.eventTracker,
                        productId = product.id,
                        koddiTracking = recommendedProduct.koddiTracking,
                        location = AnalyticsEvents.EventLocation.NEXT_ADD_RECOMMENDER,
                        adPlacement = AnalyticsEvents.AdPlacement.ADD_NEXT_SPONSORED_PRODUCT_RECOMMENDATIONS,
                        eventKey = null,
                        otherBrands = otherBrands
                    )
                )
            } else {
                val eventTracker = viewModel.eventTracker
                // Only the first offer's price is reported.
                val offer = product.offers.firstOrNull()
                val productSummary = ProductSummary(
                    product.id,
                    offer?.priceAsDouble.orZero(),
                    AnalyticsEvents.ProductType.PRODUCT,
                    product.name,
                    product.brand
                )
                EventTracker.runTracking(
                    RecommendationAddTracking(
                        eventTracker = eventTracker,
                        productSummary = productSummary,
                        recommendationPosition = recommendationPosition,
                        otherBrands = otherBrands,
                        modelVersion = viewModel.initialAddedItem.addNextRecommendation.modelVersion
                    )
                )
            }
        }
    }
}
