/*
 * A continuation frame that records a resumed result and then re-enters its owner.
 */
package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class ResultContinuation(
    @JvmField val owner: ResultSource,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    @JvmField var firstOwner: ResultSource? = null
    @JvmField var secondOwner: ResultTarget? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit of label to flag resumption before passing this frame back to
        // owner.resume.
        this.label = label or Int.MIN_VALUE
        return owner.resume(null, this)
    }
}
