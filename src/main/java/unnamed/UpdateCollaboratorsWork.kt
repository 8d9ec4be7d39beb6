/*
 * Sends a collaborator update for one registry, maps the response to Collaborator models, writes a
 * copy of the stored registry with the new collaborators and partner name, and returns the
 * collaborators as a Result.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import st.babyli.babylist.api.request.UpdateCollaboratorsRequest
import st.babyli.babylist.model.registry.Collaborator
import st.babyli.babylist.model.registry.Role
import timber.log.Timber

/**
 * Updates the collaborators of a registry, stores the updated registry and logs any failure.
 */
class UpdateCollaboratorsWork(private val owner: ActiveRegistryRepository, private val registryId: Int, private val request: UpdateCollaboratorsRequest) : suspend (CoroutineScope) -> Result<List<Collaborator>> {
    override suspend operator fun invoke(scope: CoroutineScope): Result<List<Collaborator>> {
        // mapCatching passes an API failure through untouched and turns any exception thrown
        // inside the block, including the two below, into a failed Result.
        val result = owner.registryApi.updateCollaborators(registryId, request).mapCatching { response ->
            val collaborators = response?.collaborators?.map { CollaboratorMapper.toCollaborator(it) }
            if (collaborators != null) {
                val registry = owner.getRegistry2() ?: throw IllegalArgumentException("Registry was null")
                // The first collaborator with the Partner role supplies the names; with none, both
                // partner name fields become null.
                val partner = collaborators.firstOrNull { it.role == Role.Partner }
                owner.updateValue(
                    registry.copy(
                        partnerFirstName = partner?.firstName,
                        partnerLastName = partner?.lastName,
                        collaborators = collaborators
                    )
                )
                collaborators
            } else {
                throw IllegalArgumentException("Collaborators was null")
            }
        }
        // A failure is logged, but the same Result is returned either way.
        result.exceptionOrNull()?.let { Timber.e(it) }
        return result
    }
}
