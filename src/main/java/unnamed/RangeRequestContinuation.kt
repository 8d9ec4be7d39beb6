/*
 * Resumes RangeRequester.requestRange after a suspension and wraps a completed outcome in a
 * Result; the file-level suppression gives access to internal members such as ContinuationImpl and
 * the Result constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Resumption point for [RangeRequester.requestRange]; a completed outcome is boxed as a [Result].
 */
class RangeRequestContinuation(
    private val owner: RangeRequester,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        val outcome = owner.requestRange(0, 0, null, this)
        // The suspended marker is returned unwrapped, so the caller keeps waiting.
        if (outcome === COROUTINE_SUSPENDED) {
            return outcome
        }
        return Result<Any?>(outcome)
    }
}
