/*
 * Continuation for a call to owner.fetchSummary. When resumed, it stores the incoming Result, sets
 * the top bit of label and calls fetchSummary(0, this) again. It passes COROUTINE_SUSPENDED
 * through and wraps any other value in Result.success.
 */
package unnamed

import kotlin.Result
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendWrapperContinuation(private val owner: ReviewSummaryRepository, completion: ContinuationImpl) :
    ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = this.label or Int.MIN_VALUE
        val any = owner.fetchSummary(0, this)
        if (any == COROUTINE_SUSPENDED) {
            return any
        } else {
            return Result.success(any)
        }
    }
}
