/*
 * A ContinuationBase whose isCancellable returns false for every throwable.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

class NoRetryContinuation<T>(continuation: Continuation<T>, coroutineContext: CoroutineContext) :
    ContinuationBase<T>(continuation, coroutineContext) {
    override fun isCancellable(e: Throwable) = false
}
