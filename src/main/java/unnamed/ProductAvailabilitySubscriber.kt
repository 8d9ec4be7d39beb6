package unnamed

import st.babyli.babylist.api.request.ProductAvailabilitySubscriptionsRequest

/**
 * Signs the user up for an email when an out-of-stock product is back in stock (the cart's
 * unavailable items).
 */
class ProductAvailabilitySubscriber(private val api: ProductAvailabilityApi) {
    suspend fun subscribeAvailability(productId: Int?): Result<Unit> =
        api.postProductAvailabilitySubscriptions(ProductAvailabilitySubscriptionsRequest(productId))
}
