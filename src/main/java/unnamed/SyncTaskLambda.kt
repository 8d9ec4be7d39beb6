/*
 * Suspend lambda that runs establishTextInputSession with its stored repository and job, ignoring
 * the scope it receives.
 */
package unnamed

class SyncTaskLambda(private val repository: SyncRepository<*, *>, private val job: SyncJob) :
    suspend (ContextProvider) -> Unit {

    override suspend fun invoke(scope: ContextProvider) {
        establishTextInputSession(repository, job)
    }
}
