/*
 * Coroutine continuation that saves the resumed result and re-enters WorkerSpec.execute with the
 * stored state. The file-level suppression is what allows it to subclass the internal
 * ContinuationImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class ContinuationState2(
    @JvmField val state: WorkerSpec,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {

    @JvmField
    var owner: WorkerSpec? = null
    @JvmField
    var result: Any? = null
    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // the state machine reads the raw, unboxed result object
        this.result = result.value
        // Setting the sign bit marks the label as a resumption, so execute can tell it apart from
        // a first call.
        this.label = this.label or Int.MIN_VALUE
        return WorkerSpec.execute(state, this)
    }
}
