/*
 * Continuation that holds the suspended state of Retry.execute: the last result, a resume label
 * and a captured reference.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

internal class RetryContinuation<T>(continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    var result: Result<*>? = null
    var resumeState: Int = 0
    var ref: Ref.ObjectRef<*>? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit tells Retry.execute that this call is a resume, not a fresh call.
        this.resumeState = this.resumeState or Int.MIN_VALUE
        return Retry.execute(null, null, this)
    }
}
