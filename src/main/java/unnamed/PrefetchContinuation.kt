package unnamed

import timber.log.Timber

/**
 * Fetches with the given retry count and, on success, refreshes the registry and runs the scheduler.
 */
class PrefetchContinuation(
    private val owner: PrefetchMobileLabelUseCase,
    private val retryCount: Int,
) {

    suspend fun run(): Result<Unit> {
        val result = owner.fetcher.linkUserToRegistry(
            retryCount = retryCount
        )
        // The registry refresh runs before the scheduler. Neither runs on failure, and the failure
        // is still returned.
        if (result.isSuccess) {
            owner.registryProvider.withDispatcher()
            owner.schedulerUseCase()
        }

        result.exceptionOrNull()?.let {
            Timber.d(it)
        }

        return result
    }

}
