package unnamed

import st.babyli.babylist.api.model.ApiCollaborator
import st.babyli.babylist.api.model.ApiCollaboratorState
import st.babyli.babylist.api.model.ApiRole
import st.babyli.babylist.model.registry.Collaborator
import st.babyli.babylist.model.registry.CollaboratorState
import st.babyli.babylist.model.registry.Role

/** Converts a collaborator of the API into the app's model. */
object CollaboratorMapper {
    /**
     * Missing ids become 0 and missing names and email "", a missing role counts as Collaborator,
     * and a missing state stays null.
     */
    fun toCollaborator(api: ApiCollaborator): Collaborator = Collaborator(
        userId = api.userId.orZero(),
        email = api.email.orEmpty(),
        firstName = api.firstName.orEmpty(),
        lastName = api.lastName.orEmpty(),
        role = when (api.role) {
            ApiRole.Owner -> Role.Owner
            ApiRole.Partner -> Role.Partner
            ApiRole.GiftGiver -> Role.GiftGiver
            ApiRole.Collaborator, null -> Role.Collaborator
        },
        state = when (api.state) {
            ApiCollaboratorState.Pending -> CollaboratorState.Pending
            ApiCollaboratorState.Active -> CollaboratorState.Active
            ApiCollaboratorState.Inactive -> CollaboratorState.Inactive
            null -> null
        },
    )
}
