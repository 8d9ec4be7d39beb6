package unnamed

import st.babyli.babylist.model.registry.Registry
import st.babyli.babylist.model.registry.UpdateRegistryData

/**
 * The shower-date sheet's "no shower" answer: the current registry is saved as having no shower,
 * and [fetch] returns the registry as the API saved it (or the failure of the update).
 */
class RegistryFetcher(val registryRepository: ActiveRegistryRepository) {
    suspend fun fetch(): Result<Registry> =
        registryRepository.updateRegistry(UpdateRegistryData(havingShower = false), null)
}
