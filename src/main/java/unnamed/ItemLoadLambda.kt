package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

class ItemLoadLambda(
    val owner: BoundsTracker,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        try {
            while (coroutineScope.coroutineContext.isActive) {
                // Suspends until a request arrives; current is read after waiting, so it is as new
                // as the request.
                val bounds = owner.requests.receive()
                val event = owner.current
                owner.updateSelection(event, bounds)
            }
        } finally {
            // Cleared however the loop ends
            owner.activeLoop = null
        }
    }
}
