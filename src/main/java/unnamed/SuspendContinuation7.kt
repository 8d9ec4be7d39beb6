/*
 * Continuation for HostedEventRepository.toEventDetails. On resumption it records the result, sets
 * the sign bit of label and calls toEventDetails again with a null first argument and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.Result
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendContinuation7(
    val owner2: HostedEventRepository,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {
    var owner: Any? = null

    var result: Any? = null

    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Flags the continuation as resumed
        this.label = this.label or Integer.MIN_VALUE
        val result = owner2.toEventDetails(null, this)
        // COROUTINE_SUSPENDED is passed through unchanged, and any other value is wrapped in
        // Result.success.
        return if (result === COROUTINE_SUSPENDED) result else Result.success(result)
    }
}
