/*
 * Sets a registry as the default through the API, maps the returned registry and stores it in the
 * repository before returning it. A missing registry or a mapping error fails the Result, which is
 * logged.
 */
package unnamed

import st.babyli.babylist.api.request.SetDefaultRegistryRequest
import st.babyli.babylist.model.registry.Registry
import timber.log.Timber

class RegistryDefaultCoroutine(
    private val viewModel: ActiveRegistryRepository,
    private val registryId: Int
) {

    suspend fun run(): Result<Registry> {
        val request = SetDefaultRegistryRequest(registryId)
        val response = viewModel.registryApi.setDefaultRegistry(request, false)

        val result = response.mapCatching {
            val registry = RegistryMapper.toRegistry(
                it.registry ?: throw IllegalArgumentException("Registry from response was null"),
                viewModel.isInAdventureExperiment()
            )
            // updateValue runs only after mapping succeeds, so a failed response never changes the
            // stored value.
            viewModel.updateValue(registry)
            registry
        }
        result.onFailure { Timber.e(it) }
        return result
    }
}
