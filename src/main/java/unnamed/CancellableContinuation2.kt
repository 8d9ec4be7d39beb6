/*
 * Declares a continuation that can be resumed with a token, resumed undispatched or cancelled; the
 * resume calls take a callback that receives a throwable, the value and a coroutine context.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

public interface CancellableContinuation2<in T> : Continuation<T> {
    public fun tryResume(value: Any?, onCancellation: (Throwable, Any?, CoroutineContext) -> Unit): ResumeToken

    public fun cancel(cause: Throwable?): Boolean

    public fun <R : T> resumeUndispatched(value: R, onCancellation: (Throwable, R, CoroutineContext) -> Unit)

    public fun completeResume(token: Any)
}
