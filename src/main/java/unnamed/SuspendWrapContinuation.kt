/*
 * Continuation frame that, on resume, records the result, sets the top bit of label and calls
 * postRedemptions(null, this). A suspension marker is returned unchanged, and any other value is
 * wrapped in Result.success.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendWrapContinuation(
    private val loader: GroupGiftCreditsLoader,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        val postResult = this.loader.postRedemptions(null, this)
        if (postResult == COROUTINE_SUSPENDED) {
            return postResult
        }
        return Result.success(postResult)
    }
}
