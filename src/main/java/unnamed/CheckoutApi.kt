package unnamed

import kotlin.Result
import st.babyli.babylist.api.model.ApiCartCheckout
import st.babyli.babylist.api.request.CheckoutRequest

interface CheckoutApi {
    /**
     * Sends checkoutsRequest to api/v2/checkouts and yields the checkout wrapped in Result.
     */
    @PostEndpoint("api/v2/checkouts")
    suspend fun postCheckout(
        @ParameterAnnotation checkoutsRequest: CheckoutRequest,
    ): Result<ApiCartCheckout>

}
