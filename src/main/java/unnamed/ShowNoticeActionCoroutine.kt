/*
 * Reloads the handler's notices when a screen result was returned; a null result does nothing.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ShowNoticeActionCoroutine(
    val result: PopResult?,
    val handler: PlacementResultHandler,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (result != null) {
            PlacementResultHandler.reloadNotices(handler)
        }
    }
}
