/*
 * Keeps resume state for a suspending PendingReviewViewModel.fetchItem call. On resume it stores
 * the result, sets label's sign bit, and calls fetchItem(0, this) again.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class HandleContinuation(
    private val `this$0`: PendingReviewViewModel,
    `$completion`: Continuation<Any?>?,
) : ContinuationImpl(`$completion`) {
    var index: Int = 0

    var current: Any? = null

    var result: Any? = null

    var label: Int = 0

    override fun invokeSuspend(`$result`: Any?): Any? {
        result = `$result`
        label = label or Int.MIN_VALUE
        return `this$0`.fetchItem(0, this)
    }
}
