/*
 * Carries the state of a suspending loadFirstPageItems call on HomeItemsLoader: the last resumed
 * result and a label. On resume it stores the result, sets the sign bit of label, and calls
 * loadFirstPageItems again with itself. It returns COROUTINE_SUSPENDED unchanged and wraps any
 * other outcome in Result.success.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

class LoadFirstPageContinuation(
    @JvmField val loader: HomeItemsLoader,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        val outcome = loader.loadFirstPageItems(this)
        if (outcome === COROUTINE_SUSPENDED) {
            return outcome
        }
        return Result.success(outcome)
    }
}
