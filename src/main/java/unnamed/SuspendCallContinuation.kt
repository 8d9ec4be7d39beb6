/*
 * Continuation state for a suspending owner.fetch call. On resume it stores the result, sets the
 * sign bit of label and calls fetch again with itself. A suspension marker is passed straight
 * through, and any other outcome is wrapped in Result.success.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.Result
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendCallContinuation(@JvmField val owner: StateRepository, completion: ContinuationImpl): ContinuationImpl(completion) {
    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        val outcome = owner.fetch(this)
        if (outcome === COROUTINE_SUSPENDED) {
            return outcome
        }
        return Result.success(outcome)
    }
}
