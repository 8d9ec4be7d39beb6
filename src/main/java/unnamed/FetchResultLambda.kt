/*
 * Fetches hosted-event data for the current registry: it prepares the repository, resolves the
 * registry id, and returns an id failure unchanged without calling the API.
 */
package unnamed

class FetchResultLambda(
    private val repository: HostedEventRepository
) : suspend (CoroutineScope) -> Result<Any?> {
    override suspend fun invoke(scope: CoroutineScope): Result<Any?> {
        repository.prepare()
        val currentRegistryId = repository.currentRegistryId()
        val failure = currentRegistryId.exceptionOrNull()
        if (failure != null) {
            return Result.failure(failure)
        }
        val registryId = currentRegistryId.getOrThrow()
        return repository.hostedEventApi.fetch(registryId)
    }
}
