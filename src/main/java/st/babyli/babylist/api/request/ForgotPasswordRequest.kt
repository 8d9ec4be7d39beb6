package st.babyli.babylist.api.request

import unnamed.z0f

/**
 * Email is non-null with no default, so callers must supply one.
 */
data class ForgotPasswordRequest(
    @z0f("email")
    val email: String
)
