package unnamed

import st.babyli.babylist.api.model.ApiCollaborator
import st.babyli.babylist.api.model.ApiRole
import st.babyli.babylist.api.request.UpdateCollaboratorsRequest
import st.babyli.babylist.model.registry.Collaborator
import st.babyli.babylist.model.registry.Role
import kotlinx.coroutines.coroutineScope

/**
 * Invites a partner or collaborator: the registry's collaborators are sent back with the new
 * person added (by email, as partner or collaborator), and the answer replaces them on the held
 * registry (UpdateCollaboratorsWork). Without a loaded registry nothing is sent.
 */
object UpdateRegistryInfoWork {
    suspend fun run(
        repository: ActiveRegistryRepository,
        isPartner: Boolean,
        email: String,
        firstName: String,
        lastName: String,
    ): Result<List<Collaborator>> {
        val registry = repository.getRegistry2()
            ?: return Result.failure(IllegalStateException("Trying to invite a collaborator when registry is null"))
        val invited = ApiCollaborator(
            email = email,
            firstName = firstName,
            lastName = lastName,
            role = if (isPartner) ApiRole.Partner else ApiRole.Collaborator,
        )
        val current = registry.collaborators.map {
            ApiCollaborator(
                userId = it.userId,
                email = it.email,
                firstName = it.firstName,
                lastName = it.lastName,
                role = when (it.role) {
                    Role.Owner -> ApiRole.Owner
                    Role.Partner -> ApiRole.Partner
                    Role.Collaborator -> ApiRole.Collaborator
                    Role.GiftGiver -> ApiRole.GiftGiver
                },
            )
        }
        val request = UpdateCollaboratorsRequest(collaborators = current + invited)
        return coroutineScope { UpdateCollaboratorsWork(repository, registry.id, request).invoke(this) }
    }
}
