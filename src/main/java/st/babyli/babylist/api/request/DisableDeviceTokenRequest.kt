/*
 * Gson body carrying a single device token under "device_token".
 */
package st.babyli.babylist.api.request

import com.google.gson.annotations.SerializedName

data class DisableDeviceTokenRequest(
    @SerializedName("device_token") val deviceToken: String,
)
