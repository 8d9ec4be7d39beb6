/*
 * Suspend function object that returns owner.executeRequest called with the stored request and 0.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal class StartActionCoroutine(private val owner: SyncManager, private val argument: Request2) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return owner.executeRequest(argument, 0)
    }
}
