package unnamed

import st.babyli.babylist.model.registry.Registry
import st.babyli.babylist.model.registry.UpdateRegistryData

/** Pauses the active registry: the registry is updated with paused set, a failure is reported. */
class PauseRegistryUseCase(
    private val registryRepository: ActiveRegistryRepository,
    private val errorReporter: ErrorReporter,
) {
    suspend fun pause(): Result<Registry> =
        registryRepository.updateRegistry(UpdateRegistryData(paused = true), null)
            .onFailure { errorReporter.showThrowable(it) }
}
