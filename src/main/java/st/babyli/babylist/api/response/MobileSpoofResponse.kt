package st.babyli.babylist.api.response

import unnamed.z0f

/**
 * singleAccessToken defaults to null, so check it before using the token.
 */
data class MobileSpoofResponse(
    @z0f("single_access_token")
    val singleAccessToken: String? = null
)
