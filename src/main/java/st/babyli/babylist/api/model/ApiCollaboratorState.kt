package st.babyli.babylist.api.model

import unnamed.z0f

/**
 * Each constant carries its own lowercase string, which renaming the constant leaves unchanged.
 */
enum class ApiCollaboratorState {
    @z0f("pending") Pending,
    @z0f("active") Active,
    @z0f("inactive") Inactive
}
