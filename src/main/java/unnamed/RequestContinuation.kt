/*
 * Resumes ResultRequester.request with this continuation after a suspension, passing the suspended
 * marker through and wrapping any completed outcome in a Result built with its internal
 * constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Resumption point for [ResultRequester.request]; a completed outcome is boxed as a [Result].
 */
class RequestContinuation(
    private val owner: ResultRequester,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // The sign bit marks a resumption, while the lower bits keep the saved suspension point.
        label = label or Int.MIN_VALUE
        val outcome = owner.request(null, null, this)
        if (outcome === COROUTINE_SUSPENDED) {
            return outcome
        }
        return Result<Any?>(outcome)
    }
}
