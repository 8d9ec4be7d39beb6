package unnamed

import kotlin.Result

import st.babyli.babylist.api.request.MobileSpoofRequest
import st.babyli.babylist.api.response.MobileSpoofResponse

/**
 * A POST to user_sessions/mobile_spoof. The response comes back wrapped in Result.
 */
interface MobileSpoofApi {
    @PostEndpoint(value = "user_sessions/mobile_spoof")
    suspend fun spoofMobile(@ParameterAnnotation mobileSpoofRequest: MobileSpoofRequest): Result<MobileSpoofResponse>
}
