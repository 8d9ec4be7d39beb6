/*
 * Updates the active registry remotely and caches the merged result. The target id comes from the
 * repository's current registry. The response registry is mapped with the repository's
 * adventure-experiment flag and given the local item list before being stored through updateValue
 * and returned. A missing id, a failed remote call or a mapping error ends in a failed Result.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import st.babyli.babylist.api.request.UpdateRegistryRequest
import st.babyli.babylist.api.response.RegistryV2Response
import st.babyli.babylist.model.registry.Registry
import st.babyli.babylist.model.registry.UpdateRegistryData
import timber.log.Timber

class UpdateRegistryLambda(
    private val updateRegistryData: UpdateRegistryData,
    private val registryRepository: ActiveRegistryRepository,
    private val expectedPhotoUrl: String?
) : suspend (CoroutineScope) -> Result<Registry> {
    override suspend fun invoke(scope: CoroutineScope): Result<Registry> {
        val updateRegistryRequest =
            UpdateRegistryRequest.fromUpdateRegistryData(
                updateRegistryData
            )
        // A null current registry or id is logged and becomes an early IllegalArgumentException
        // failure, so no remote call is made.
        val registryId = runCatching {
            requireNotNull(registryRepository.getRegistry2()?.id) { "registry was null" }
        }.onFailure { exception ->
            Timber.e(exception)
        }.getOrNull()
            ?: return Result.failure(IllegalArgumentException("Registry id was null"))
        return registryRepository.registryApi
            .updateRegistryRemote(
                registryId = registryId,
                isAdventureExperiment = false,
                request = updateRegistryRequest,
            )
            .mapCatching { response: RegistryV2Response ->
                val updatedRegistry: Registry =
                    requireNotNull(
                        response.registry?.let {
                            RegistryMapper.toRegistry(
                                it,
                                registryRepository.isInAdventureExperiment()
                            )
                        }
                    )

                // Prefer the given photo URL over the one from the response
                val photoUrl: String? = expectedPhotoUrl ?: updatedRegistry.photoUrl
                // Items come from the locally held registry rather than the response; a missing
                // local registry fails the whole Result inside mapCatching.
                val updatedRegistryItems =
                    registryRepository.getRegistry2()?.items
                        ?: throw IllegalArgumentException("registry was null")
                val registry = updatedRegistry.copy(
                    photoUrl = photoUrl,
                    items = updatedRegistryItems
                )
                registryRepository.updateValue(registry)

                registry
            }
            .onFailure { exception ->
                Timber.e(exception)
            }
    }
}
