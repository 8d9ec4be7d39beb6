/*
 * On each resumption it stores the incoming result, sets the sign bit of label and calls
 * owner.invoke again with itself. COROUTINE_SUSPENDED is passed through, and any other value is
 * wrapped in Result.success.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.Result
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation of SuspendDelegate.invoke; ContinuationImpl is internal to the standard library.
internal class DelegatingContinuation2(owner: SuspendDelegate, completion: ContinuationImpl?) :
    ContinuationImpl(completion) {
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0
    private val owner: SuspendDelegate

    init {
        this.owner = owner
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The flagged label and the stored result are what owner.invoke can read from this
        // continuation when it is re-entered.
        label = label or Int.MIN_VALUE
        val value = owner.invoke(0, null, this)
        if (value === COROUTINE_SUSPENDED) {
            return value
        }
        return Result.success(value)
    }
}
