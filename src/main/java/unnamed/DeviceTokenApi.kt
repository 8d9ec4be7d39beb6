/*
 * Retrofit service with two suspending POST calls. One registers the device token and the other
 * disables the device; each returns a Result with no payload.
 */
package unnamed

import st.babyli.babylist.api.request.DisableDeviceTokenRequest
import st.babyli.babylist.api.request.SetDeviceTokenRequest
import retrofit2.http.Body
import retrofit2.http.POST

interface DeviceTokenApi {
    @POST("api/v2/user/set_device_token")
    suspend fun setDeviceToken(
        @Body params: SetDeviceTokenRequest
    ): Result<Unit>

    @POST("api/v2/user/disable_device")
    suspend fun disableDeviceToken(
        @Body params: DisableDeviceTokenRequest
    ): Result<Unit>
}
