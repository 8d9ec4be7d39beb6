/*
 * Returns a suspend block that first calls showLoading, then fetches registries with three true
 * flags, maps each response entry to a registry and passes the list or the error to the provider.
 */
package unnamed

import timber.log.Timber
import kotlinx.coroutines.CoroutineScope

/** Loads the registries into [provider], logging and reporting a failure to it. */
fun fetchRegistries(provider: RegistryListProvider): suspend CoroutineScope.() -> Result<List<*>> = {
    provider.showLoading()
    provider.source.getRegistries(true, true, true)
        .mapCatching { response ->
            response.registries.map {
                // A mapping exception is caught by mapCatching and turns into a failure, so it
                // also reaches showError.
                RegistryMapper.toRegistry(
                    it,
                    false
                )
            }
        }
        .onSuccess { registries ->
            provider.showRegistries(registries)
        }
        .onFailure {
            Timber.d(it)
            provider.showError(it)
        }
}
