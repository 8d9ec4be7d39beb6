package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

class ItemLoadLambda(
    val owner: BoundsTracker,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        try {
            while (coroutineScope.coroutineContext.isActive) {
                val event = owner.current
                // Suspends until a request arrives; current is read before waiting, so it can be
                // older than the request.
                val bounds = owner.requests.receive()
                owner.updateSelection(event, bounds)
            }
        } finally {
            // Cleared however the loop ends
            owner.activeLoop = null
        }
    }
}
