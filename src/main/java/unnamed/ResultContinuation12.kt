/*
 * Resumes FeedController.loadResult: it stores the value it was resumed with, flags label, then
 * calls loadResult again with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.Result
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ResultContinuation12(
    val owner: FeedController,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    public override fun invokeSuspend(value: Result<Any?>): Any? {
        this.result = value
        // marks the state machine as resumed
        this.label = this.label or Int.MIN_VALUE
        val result = owner.loadResult(this)
        // If loadResult suspends again, the suspension marker is passed up as is; any other value
        // is returned wrapped in Result.success.
        if (result === CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result
        }
        return Result.success(result)
    }
}
