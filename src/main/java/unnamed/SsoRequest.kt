package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Single sign-on: the identity provider's credential (token) and this app's client id there.
 */
data class SsoRequest(
    @SerializedName("credential") val token: String,
    @SerializedName("client_id") val clientId: String?,
)
