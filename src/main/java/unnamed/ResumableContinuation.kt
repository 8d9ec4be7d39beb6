/*
 * Resume state for a suspended apf.d call, holding its callback, last result and label.
 * invokeSuspend stores the incoming result, sets the top bit of label and calls owner.d again with
 * this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation state for the suspending call to [apf.d].
 */
class ResumableContinuation(
    @JvmField val owner: apf,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    @JvmField
    var callback: Function1<*, *>? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        return owner.d(null, 0f, null, this)
    }
}
