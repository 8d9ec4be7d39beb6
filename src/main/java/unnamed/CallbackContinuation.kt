/*
 * Holds the suspended state of a readState call on source: invokeSuspend stores the resumed
 * result, flags stateLabel and calls readState again with this same continuation.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class CallbackContinuation(@JvmField
    val source: StateStore<Any?>, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var owner: StateStore<Any?>? = null

    @JvmField
    var lock: TypedKey? = null
    var isLocked: Boolean = false

    @JvmField
    var result: Any? = null
    var stateLabel: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sets the sign bit and keeps the lower bits of stateLabel.
        this.stateLabel = stateLabel or Int.MIN_VALUE
        return source.readState(false, this)
    }
}
