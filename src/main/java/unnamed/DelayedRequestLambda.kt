/*
 * Suspend function object that calls fling on the controller's inputProcessor with its stored
 * duration and fromEvent set to true.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal class DelayedRequestLambda(
    private val controller: RetryController, private val duration: Long
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        controller.inputProcessor.fling(duration, fromEvent = true)
    }
}
