package st.babyli.babylist.api.request

import unnamed.z0f

/**
 * Both fields default to null; nothing here requires either to be set.
 */
data class OtpCodeRequest (
    @z0f("email")
    val email: String ?= null,

    @z0f("phone_number")
    val phoneNumber: String ?= null
)
