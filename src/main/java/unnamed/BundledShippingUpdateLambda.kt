/*
 * Sends a request to turn bundled shipping on or off for the repository's current registry. On
 * success, it maps the returned registry and writes it back into the repository. If there is no
 * current registry, it returns a failure before calling the API. Any failure from the call or the
 * mapping is logged and returned as the Result.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import st.babyli.babylist.api.request.UpdateBundledShippingRequest
import timber.log.Timber

class BundledShippingUpdateLambda(
    private val store: ActiveRegistryRepository,
    private val enabled: Boolean,
) : suspend (CoroutineScope) -> Result<Any> {
    override suspend fun invoke(scope: CoroutineScope): Result<Any> {
        val currentRegistry = store.getRegistry2()
        // A missing registry becomes a returned failure rather than a thrown exception.
        if (currentRegistry == null) {
            val exception = IllegalStateException("Trying to update bundled shipping when registry is null")
            val errorResult = Result.failure<Any>(exception)
            return errorResult
        }

        val api = store.registryApi
        val registryId = currentRegistry.id
        val request = UpdateBundledShippingRequest.create(enabled)

        val bundledShippingUpdateValue = api.updateBundledShipping(
            registryId,
            request
        )

        // The result carries the mapped registry, which is also stored before returning.
        val tryWithExceptionHandling: Result<Any> = bundledShippingUpdateValue.mapCatching { response ->
            val registry = response.registry
            if (registry != null) {
                val mapped = RegistryMapper.toRegistry(
                    registry,
                    store.isInAdventureExperiment()
                )
                store.updateValue(mapped)
                mapped
            } else {
                // mapCatching catches this throw, so a response without a registry ends up as a
                // failed Result.
                val exception = IllegalStateException(
                    "Updating Bundled Shipping registry in response null"
                )
                throw exception
            }
        }

        val exceptionOrNull = tryWithExceptionHandling.exceptionOrNull()

        // The failure is only logged here; the same Result still goes back to the caller.
        if (exceptionOrNull != null) {
            Timber.e(exceptionOrNull)
        }

        return tryWithExceptionHandling
    }
}
