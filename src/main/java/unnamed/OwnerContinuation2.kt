/*
 * Continuation for the suspending TextRangeFinder.findRange. Between suspensions it keeps the
 * values pending and cursor and the state label. On resume it stores the result and calls
 * findRange again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class OwnerContinuation2(
    private val owner: TextRangeFinder,
    impl: Continuation<Any?>?
) : ContinuationImpl(impl) {
    var pending: TextRangeFinder? = null
    var cursor: ResumableCallback? = null
    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        result = `$result`.value
        // Setting the sign bit marks the call as a resumption, so findRange continues from label
        // instead of starting over.
        label = label or Int.MIN_VALUE
        return owner.findRange(this)
    }
}
