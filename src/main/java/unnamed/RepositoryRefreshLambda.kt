/*
 * Ignores its scope and passes a JobStarter, built from the repository and null, to id4.c.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class RepositoryRefreshLambda(val repository: SelectionState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        id4.c(
            JobStarter(repository, null)
        )
    }
}
