/*
 * On resume it records the result and sets label's top bit (Int.MIN_VALUE). It then calls
 * SuspendForever.await with itself and returns COROUTINE_SUSPENDED whatever await returned.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ResultContinuation5(completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {
    var result: Result<Any?> = Result.success(null)
    var label = 0
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = label or Int.MIN_VALUE
        SuspendForever.await(this)
        return COROUTINE_SUSPENDED
    }
}
