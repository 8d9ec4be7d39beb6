/*
 * Finishes one bottom-sheet entry by removing it only when it heads the pending queue; if entries
 * remain, it waits 500 ms and asks the navigator to process the next.
 */
package unnamed

import kotlin.time.Duration.Companion.milliseconds

class PendingQueueDrainer(
    private val owner: BottomSheetNavigator,
    private val item: BottomSheetNavigator.Entry
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val queue = owner.pending
        if (queue.firstOrNull() == item) {
            queue.removeFirstOrNull()
        }
        if (queue.isNotEmpty()) {
            Delays.delay(500.milliseconds)
            owner.processNext()
        }
    }
}
