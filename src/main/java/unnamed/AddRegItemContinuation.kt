/*
 * Holds the resume state for addRegItem as a ContinuationImpl. On resumption it stores the
 * incoming result and calls addRegItem again, passing itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation state for RegItemListViewModel.addRegItem.
class AddRegItemContinuation(
    val owner: RegItemListViewModel,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(p0: Result<Any?>): Any? {
        result = p0
        // The sign bit of label is set on every resumption while the low bits keep their value.
        this.label = this.label or Int.MIN_VALUE
        // Only this object is passed on; the other arguments are null or false.
        val r = owner.addRegItem(null, false, null, false, this)
        return if (r === COROUTINE_SUSPENDED) r
        else Result.success(r)
    }
}
