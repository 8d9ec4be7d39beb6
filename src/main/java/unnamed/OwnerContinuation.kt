/*
 * Continuation frame for AddItemFromSource.fetchBrands. On resume it stores the incoming value,
 * sets the sign bit of label and calls fetchBrands again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

class OwnerContinuation(
    @JvmField val owner: AddItemFromSource,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Keeps the raw result value for the resumed function
        this.result = result.value
        label = label or Int.MIN_VALUE
        val outcome = AddItemFromSource.fetchBrands(owner, this)
        // Returning the suspension marker unchanged makes this resume step suspend as well; any
        // other outcome is wrapped as a success.
        if (outcome === COROUTINE_SUSPENDED) {
            return outcome
        }
        return Result.success(outcome)
    }
}
