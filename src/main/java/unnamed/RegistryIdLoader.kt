/*
 * Reads the active registry's ID, reporting and returning a failure when it is missing, then
 * fetches with that ID on BackgroundDispatcher.
 */
package unnamed

import kotlinx.coroutines.withContext

class RegistryIdLoader(
    private val fetcher: UserRegistryApi,
    private val registryProvider: ActiveRegistryRepository,
    private val dispatcher: AppDispatchers?
) {

    suspend fun fetchRegistryId(): Result<Any?> {
        // A null registry or ID makes requireNotNull throw, which runCatching turns into the
        // failure branch.
        val registryId = runCatching {
            requireNotNull(registryProvider.registry?.id)
        }.getOrElse {
            ErrorReporter.report(it)
            return Result.failure(it)
        }
        return withContext(BackgroundDispatcher) {
            fetcher.fetch(registryId)
        }
    }

}
