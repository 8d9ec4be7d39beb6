/*
 * Runs host.flags.syncAll once; on success its value goes to handlePermission with false and
 * onSuccess, and on failure a generic error is shown.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal class RetryingSaveLambda(
    private val host: ContactPickerHandler,
    private val onSuccess: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = host.flags.syncAll()
        if (result.isSuccess) {
            host.handlePermission(result.getOrThrow(), false, onSuccess)
        }
        if (result.isFailure) {
            host.launcherScope.showGenericError()
        }
    }
}
