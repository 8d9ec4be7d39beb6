/*
 * Stores the resumed value, sets the sign bit of `label` and re-enters `owner.produce` with this
 * continuation. Non-suspended results are returned wrapped.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.Result
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ResultContinuation9(
    val owner: ResultProducer,
    continuation: ContinuationImpl?
) : ContinuationImpl(continuation) {
    var result: Any? = null
    var label = 0
    public override fun invokeSuspend(data: Result<Any?>): Any? {
        result = data.value
        label = label or Int.MIN_VALUE
        val result = owner.produce(this)
        if (result === COROUTINE_SUSPENDED) return result
        // Any value other than `COROUTINE_SUSPENDED` is returned as a successful `Result`.
        return runCatching { result }
    }
}
