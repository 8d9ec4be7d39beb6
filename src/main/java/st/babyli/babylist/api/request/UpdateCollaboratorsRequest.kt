/*
 * Request body that wraps an optional ApiCollaborator list under the collaborators key.
 */
package st.babyli.babylist.api.request

import com.google.gson.annotations.SerializedName
import st.babyli.babylist.api.model.ApiCollaborator

data class UpdateCollaboratorsRequest(
    @SerializedName("collaborators") val collaborators: List<ApiCollaborator>? = null,
)
