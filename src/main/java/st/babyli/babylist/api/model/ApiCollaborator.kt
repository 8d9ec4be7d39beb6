/*
 * Holds one collaborator read by Gson from snake_case JSON keys, with role and state typed as
 * ApiRole and ApiCollaboratorState; absent keys stay null.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

data class ApiCollaborator(
    @SerializedName("user_id") val userId: Int? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("first_name") val firstName: String? = null,
    @SerializedName("last_name") val lastName: String? = null,
    @SerializedName("role") val role: ApiRole? = null,
    @SerializedName("state") val state: ApiCollaboratorState? = null
)
