/*
 * A continuation that resumes SuspendResultOperations.execute: it stores the resume result, sets
 * the sign bit of label and calls execute again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendResultContinuation5<I>(continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Marks the continuation as resumed for the suspending call below.
        label = label or Int.MIN_VALUE
        return SuspendResultOperations.execute(null, null, this)
    }
}
