/*
 * Suspend frame for PendingStateSource.await. It keeps state and index across a suspension, and on
 * resume it stores the result, sets label's high bit and calls await again with itself.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ContinuationState3(
    val owner: PendingStateSource,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    var state: PendingState? = null
    var index: Int = 0

    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return owner.await(0, null, this)
    }
}
