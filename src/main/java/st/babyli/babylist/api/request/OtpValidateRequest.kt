package st.babyli.babylist.api.request

import unnamed.z0f

/**
 * Code, purpose and triggeredBy are required; the other three default to null.
 */
data class OtpValidateRequest (
    @z0f("email")
    val email: String ?= null,

    @z0f("phone_number")
    val phoneNumber: String ?= null,

    @z0f("code")
    val code: String,

    @z0f("purpose")
    val purpose: String,

    @z0f("triggered_by")
    val triggeredBy: String,

    @z0f("destination_url")
    val destinationUrl: String ?= null
)
