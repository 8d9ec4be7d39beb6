/*
 * Forwards a single call to t on the held v5c, with the default input source.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class DefaultDispatcherWorker(
    private val lazyListState: v5c,
) {

    suspend fun CoroutineScope.run() {
        lazyListState.t(UserInputSource.Default, ScrollBlock(2, null))
    }
}
