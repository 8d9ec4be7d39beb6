/*
 * A continuation frame for loadMedia. On resume it stores the result, sets the label's sign bit
 * and re-enters loadMedia with a null argument and itself; step is kept as a field between calls.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendCallContinuation9(
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    var step: PendingStep? = null

    var result: Result<Any?> = Result.success(null)

    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sign bit marks the call as a resumption
        label = label or Integer.MIN_VALUE
        return loadMedia(null, this)
    }
}
