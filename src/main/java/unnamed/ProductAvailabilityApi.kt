package unnamed

import st.babyli.babylist.api.request.ProductAvailabilitySubscriptionsRequest
import retrofit2.http.POST
import retrofit2.http.Body

/**
 * Retrofit interface that posts product availability subscriptions, sending the request object as
 * the body.
 */
interface ProductAvailabilityApi {
    @POST("api/v2/product_availability_subscriptions")
    suspend fun postProductAvailabilitySubscriptions(
        @Body request: ProductAvailabilitySubscriptionsRequest,
    ): Result<Unit>
}
