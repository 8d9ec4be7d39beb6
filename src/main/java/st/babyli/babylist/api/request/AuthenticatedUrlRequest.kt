package st.babyli.babylist.api.request

import unnamed.SerializedName

/**
 * The path is required and cannot be null, unlike most other requests here.
 */
data class AuthenticatedUrlRequest (
    @SerializedName("path") val path: String
)
