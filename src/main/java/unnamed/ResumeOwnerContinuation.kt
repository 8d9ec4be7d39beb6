/*
 * Holds the suspended state of ResumeOwner.resume: p0 to p6, intSpill and label keep values across
 * a suspension, and invokeSuspend stores the result and calls resume again with nulls and this
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ResumeOwnerContinuation(val resumeOwner: ResumeOwner, completion: Continuation<Any?>) : ContinuationImpl(completion) {
    var intSpill: Int = 0
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0
    var p0: unnamed.LoaderSource? = null
    var p1: unnamed.EmptyBase? = null
    var p2: unnamed.ComponentRegistry? = null
    var p3: Any? = null
    var p4: unnamed.Request2? = null
    var p5: unnamed.ImageOptions? = null
    var p6: unnamed.SourceFetchResult? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Int.MIN_VALUE sets the sign bit of label and leaves the lower bits unchanged.
        label = label or Int.MIN_VALUE
        return unnamed.ResumeOwner.resume(resumeOwner, null, null, null, null, null, null, this)
    }
}
