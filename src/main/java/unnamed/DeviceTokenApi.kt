package unnamed

import st.babyli.babylist.api.request.DisableDeviceTokenRequest
import st.babyli.babylist.api.request.SetDeviceTokenRequest

/**
 * Both calls report success or failure through Result instead of throwing.
 */
interface DeviceTokenApi {
    @Endpoint("api/v2/user/set_device_token")
    suspend fun setDeviceToken(
        @Payload params: SetDeviceTokenRequest
    ): Result<Unit>

    @Endpoint("api/v2/user/disable_device")
    suspend fun disableDeviceToken(
        @Payload params: DisableDeviceTokenRequest
    ): Result<Unit>
}
