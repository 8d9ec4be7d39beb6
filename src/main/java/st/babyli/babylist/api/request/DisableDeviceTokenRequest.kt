package st.babyli.babylist.api.request

import unnamed.z0f

/**
 * Holds only the token, which must be a non-null string.
 */
data class DisableDeviceTokenRequest(
    @z0f("device_token") val deviceToken: String,
)
