/*
 * A coroutine wrapper that treats a ChildCancellation cause as cancellation outright and leaves
 * every other cause to cancelWith to decide.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

class CancellableContinuation<Response>(
    continuation: Continuation<Response>,
    context: CoroutineContext
) : ScopedCoroutine<Response>(continuation, context) {

    override fun isCancellation(cause: Throwable): Boolean {
        if (cause is ChildCancellation)
            return true
        return cancelWith(cause)
    }

}
