/*
 * Suspend function object that calls shutdown on target when run in a scope.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal class ClosingCoroutine(private val target: Shutdownable) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        target.shutdown()
    }
}
