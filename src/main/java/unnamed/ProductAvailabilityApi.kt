package unnamed

import st.babyli.babylist.api.request.ProductAvailabilitySubscriptionsRequest

interface ProductAvailabilityApi {
    /**
     * Success carries no payload; only success or failure is reported.
     */
    @HttpPost("api/v2/product_availability_subscriptions")
    suspend fun postProductAvailabilitySubscriptions(
        @ParameterAnnotation request: ProductAvailabilitySubscriptionsRequest,
    ): Result<Unit>
}
