/*
 * Declares a Retrofit endpoint that POSTs a CheckoutRequest as the request body and returns the
 * checkout wrapped in Result.
 */
package unnamed

import kotlin.Result
import st.babyli.babylist.api.model.ApiCartCheckout
import st.babyli.babylist.api.request.CheckoutRequest
import retrofit2.http.POST
import retrofit2.http.Body

interface CheckoutApi {
    @POST("api/v2/checkouts")
    suspend fun postCheckout(
        @Body checkoutsRequest: CheckoutRequest,
    ): Result<ApiCartCheckout>

}
