/*
 * Continuation for PromoCodeViewModel.loadResult: on resume it stores the result, marks its label
 * and calls loadResult again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendCallContinuation6(val owner: PromoCodeViewModel, completion: ContinuationImpl) : ContinuationImpl(completion) {
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit marks the label so that loadResult is entered as a resume.
        this.label = this.label or Int.MIN_VALUE
        val obj: Any? = owner.loadResult(this)
        // A suspension marker is passed through unchanged; any other value is wrapped as a
        // success.
        return if (obj == COROUTINE_SUSPENDED) obj else Result.success(obj)
    }
}
