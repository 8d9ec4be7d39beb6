package unnamed

import st.babyli.babylist.api.response.ExternalRegistryTransferAsyncJobResponse
import timber.log.Timber

class RegistryTransferPoller(
    val repository: ExternalRegistryTransfer,
    val jobId: String
) : suspend (ContextProvider) -> ExternalRegistryTransferAsyncJobResponse? {
    /**
     * Polls the transfer job every 500 ms until a response carries an external registry
     * or the scope stops being active.
     */
    override suspend fun invoke(scope: ContextProvider): ExternalRegistryTransferAsyncJobResponse? {
        var transferred: ExternalRegistryTransferAsyncJobResponse? = null
        while (transferred == null && scope.isActive) {
            repository.api.fetchTransferJob(jobId).apply {
                getOrNull()
                    ?.takeIf { it.externalRegistry != null }
                    ?.let { transferred = it }
                exceptionOrNull()?.let { Timber.e(it) }
                // A failed or registry-less response keeps the loop going; errors are only logged.
                if (transferred == null) pause(500L)
            }
        }
        // Null here means the scope became inactive before any response carried a registry.
        return transferred
    }
}
