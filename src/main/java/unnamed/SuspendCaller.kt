/*
 * Holds a loader, several helpers and two dispatchers. runSuspend suspends for as long as the
 * loader's refresh call takes.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher

class SuspendCaller(
    val scope: HomeItemsLoader,
    val channel: SimpleState,
    val clock: ToolbarConfigProvider,
    val timer: StringResolver,
    val store: ResultOwner,
    val primary: CoroutineDispatcher,
    val secondary: CoroutineDispatcher)
{
    suspend fun runSuspend()
    {
        scope.refresh()
    }
}
