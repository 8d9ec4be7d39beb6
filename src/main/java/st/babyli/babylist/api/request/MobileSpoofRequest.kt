package st.babyli.babylist.api.request

import unnamed.z0f

/**
 * Email defaults to null, so MobileSpoofRequest() builds with no arguments.
 */
data class MobileSpoofRequest (
    @z0f("email")
    val email: String ?= null
)
