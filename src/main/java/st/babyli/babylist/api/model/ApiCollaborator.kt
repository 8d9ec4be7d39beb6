package st.babyli.babylist.api.model

import unnamed.z0f

/**
 * All fields, even userId, are nullable; callers must check each.
 */
data class ApiCollaborator(
    @z0f("user_id") val userId: Int? = null,
    @z0f("email") val email: String? = null,
    @z0f("first_name") val firstName: String? = null,
    @z0f("last_name") val lastName: String? = null,
    @z0f("role") val role: ApiRole? = null,
    @z0f("state") val state: ApiCollaboratorState? = null
)
