/*
 * Resumes a suspended ResultSource.load call: invokeSuspend saves the resumed value in result,
 * sets the sign bit of label while keeping its other bits, and calls load again with this
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation state of a suspended call in [ResultSource]. */
class ResultContinuation(
    val source: ResultSource,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {

    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(obj: Result<Any?>): Any? {
        this.result = obj.value
        this.label = this.label or Int.MIN_VALUE
        return this.source.load(null, this)
    }
}
