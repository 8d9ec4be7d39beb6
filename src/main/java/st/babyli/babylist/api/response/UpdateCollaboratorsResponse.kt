/*
 * Holds the collaborator list sent back after an update, or null if the reply has none.
 */
package st.babyli.babylist.api.response

import st.babyli.babylist.api.model.ApiCollaborator
import com.google.gson.annotations.SerializedName

data class UpdateCollaboratorsResponse(
  @SerializedName("collaborators")
  val collaborators: List<ApiCollaborator>? = null,
)
