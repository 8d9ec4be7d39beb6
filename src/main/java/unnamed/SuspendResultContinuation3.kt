/*
 * A continuation frame for CatalogRepository.fetchCatalogItems. On resume it records the result,
 * sets the label's sign bit and re-enters the call. A COROUTINE_SUSPENDED answer is passed back
 * unchanged so the caller keeps waiting; any other answer is returned wrapped in Result.success.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendResultContinuation3(
    val owner: CatalogRepository,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {

    var result: Result<Any?> = Result.success(null)

    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sign bit marks the call as a resumption
        label = label or Integer.MIN_VALUE
        val outcome = owner.fetchCatalogItems(null, this)
        if (outcome === COROUTINE_SUSPENDED) {
            return outcome
        }
        return Result.success(outcome)
    }
}
