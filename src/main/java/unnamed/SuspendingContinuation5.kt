/*
 * Continuation for suspending calls into FeedController.process. Each resume stores the result,
 * sets the highest bit of label and calls process with this object. COROUTINE_SUSPENDED passes
 * through, while any finished value is wrapped in Result.success.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendingContinuation5(
    private val owner: FeedController,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var result: Result<Any?> = Result.success(null)
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        val r = owner.process(this)

        if (r === COROUTINE_SUSPENDED) {
            return r
        }

        return Result.success(r)
    }
}
