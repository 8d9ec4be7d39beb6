package st.babyli.babylist.api.model

import unnamed.z0f

/**
 * Email and both names may each be null and default to null.
 */
data class ApiPartner(
    @z0f("email")
    val email: String? = null,

    @z0f("first_name")
    val firstName: String? = null,

    @z0f("last_name")
    val lastName: String? = null,
)
