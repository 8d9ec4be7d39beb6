/*
 * Resumes owner.subscribeAvailability after a suspension. It stores the result, sets the top bit
 * of label and re-enters with itself. COROUTINE_SUSPENDED is passed through unchanged, and any
 * other return is wrapped in Result.success.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class SubscribeAvailabilityContinuation(private val owner: ProductAvailabilitySubscriber, impl: ContinuationImpl) : ContinuationImpl(impl) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = label or Int.MIN_VALUE
        val suspend = owner.subscribeAvailability(0, this)
        return if (suspend === COROUTINE_SUSPENDED) suspend else Result.success(suspend)
    }
}
