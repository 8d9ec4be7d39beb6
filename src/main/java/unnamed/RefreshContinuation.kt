/*
 * Continuation for RefreshController.refresh on outer, with startTime, endTime and state fields.
 * Resuming records the result, sets label's top bit while keeping the low bits, and calls refresh
 * again with null and false.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class RefreshContinuation(
    val outer: RefreshController,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var startTime: Ref.LongRef? = null
    var endTime: Ref.LongRef? = null
    var state: SelectionHandle? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = label or 0x80000000.toInt()
        return RefreshController.refresh(outer, null, false, this)
    }
}
