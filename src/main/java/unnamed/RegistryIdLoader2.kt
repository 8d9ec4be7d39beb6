/*
 * Suspend function that fetches the current registry's id and then that registry's external
 * stores, reporting errors and values through loader.
 */
package unnamed

/**
 * Loads the external registry stores for the current registry's id and reports the outcome to [loader].
 */
class RegistryIdLoader2(
    val loader: ExternalRegistryLoader
) : suspend (ContextProvider) -> Result<List<*>> {

    override suspend fun invoke(scope: ContextProvider): Result<List<*>> {
        loader.run {
            // A missing registry or id makes requireNotNull throw, and runCatching turns that into
            // a failure like any other.
            val idResult = runCatching {
                requireNotNull(registryRepository.blockingGetRegistry()?.id)
            }
            // On failure the error is set and logged and returned before invalidate runs.
            idResult.exceptionOrNull()?.let { throwable ->
                setError(throwable)
                ForestX.debugException(throwable)
                return Result.failure(throwable)
            }
            val id = idResult.getOrThrow()
            invalidate()

            // Success updates the loader's value, failure sets and logs the error, and the stores
            // result is returned either way.
            return storesRepository.getExternalRegistryStores(id).onSuccess {
                updateValue(it)
            }.also { resultTrackers ->
                resultTrackers.exceptionOrNull()?.also { throwable ->
                    setError(throwable)
                    ForestX.debugException(throwable)
                }
            }
        }
    }
}
