/*
 * Declares a suspending Retrofit call that posts a MobileSpoofRequest as the body to
 * user_sessions/mobile_spoof and yields a MobileSpoofResponse wrapped in a Result.
 */
package unnamed

import kotlin.Result

import st.babyli.babylist.api.request.MobileSpoofRequest
import st.babyli.babylist.api.response.MobileSpoofResponse
import retrofit2.http.POST
import retrofit2.http.Body

interface MobileSpoofApi {
    @POST(value = "user_sessions/mobile_spoof")
    suspend fun spoofMobile(@Body mobileSpoofRequest: MobileSpoofRequest): Result<MobileSpoofResponse>
}
