/*
 * Continuation for ActionRunner.fetch. Resuming stores the result, sets label's top bit while
 * keeping its low bits, and calls fetch again with null arguments and this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class FetchContinuation2(completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {
    var requestSource : AnimationSpec2? = null;
    var cache : SourceRef? = null;
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = label or 0x80000000.toInt()
        return ActionRunner.fetch(null, null, this)
    }
}
