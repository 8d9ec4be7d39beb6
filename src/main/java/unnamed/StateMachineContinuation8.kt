/*
 * Resumes a suspended SuspendOps.execute call. It keeps the result's value in state, sets the sign
 * bit of flags, and re-enters execute with this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class StateMachineContinuation8<I>(completion: Continuation<Any?>) :
    ContinuationImpl(completion) {
    var state: Any? = null
    var flags: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        state = result.value
        flags = flags or Integer.MIN_VALUE
        return SuspendOps.execute(null, null, this)
    }
}
