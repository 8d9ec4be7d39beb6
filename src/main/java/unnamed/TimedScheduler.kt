/*
 * Delays work by milliseconds, either resuming a continuation or scheduling a timeout that returns
 * a CancelableAction.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

interface TimedScheduler {
    fun postDelayed(delayMillis: Long, continuation: DelayedContinuation)
    fun postDelayedWithResult(delayMillis: Long, token: TimeoutCoroutine, context: CoroutineContext): CancelableAction
}
