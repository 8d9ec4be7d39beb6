/*
 * Resumption state for UserSessionApi.exchangeOAuthCode: each resume records the result, sets the
 * label's sign bit and calls that function again with null arguments and itself, returning the
 * suspension marker as is or the value wrapped in Result.success.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SerializableResultContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    @JvmField
    var label = 0

    @JvmField
    var result: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        this.label = this.label or Int.MIN_VALUE
        val value = UserSessionApi.exchangeOAuthCode(null, null, null, this)
        if (value === COROUTINE_SUSPENDED) {
            return value
        }
        return Result.success(value)
    }
}
