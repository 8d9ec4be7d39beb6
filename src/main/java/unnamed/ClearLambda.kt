/*
 * Suspend block that calls clear() on its target and ignores the scope it receives.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ClearLambda(
    private val target: Shutdownable,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        target.clear()
    }
}
