/*
 * Continuation for StateLoader.load: on each resume it records the result, sets the sign bit of
 * label and re-enters load, then returns whatever load returns.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendState(val owner: StateLoader, completion: ContinuationImpl) : ContinuationImpl(completion) {

    var label = 0
    // holds the raw resumed value, null until the first resume
    var result : Result<Any?> = Result.success(null)
    var stateHolder : SuspendRequester ?= null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Integer.MIN_VALUE

        return owner.load(this)
    }
}
