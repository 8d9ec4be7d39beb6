/*
 * Continuation that records each resumed result, sets the sign bit of label and passes itself to
 * PendingOperation.Runner.resume with a null first argument; invokeSuspend never touches its state
 * slot, which starts as null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class WrapperContinuation(
    val wrapper: PendingOperation.Runner,
    completion: ContinuationImpl?
): ContinuationImpl(completion) {
    var state: Any? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // OR-ing in Int.MIN_VALUE sets only the sign bit and leaves the lower bits of label
        // unchanged.
        label = label or Int.MIN_VALUE
        return wrapper.resume(null, this)
    }
}
