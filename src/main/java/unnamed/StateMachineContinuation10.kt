/*
 * Resumption state for StateCollector.collectState: it keeps the last result and a
 * StateSource.State slot, and each resume calls collectState with null and itself, returning
 * whatever that gives.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class StateMachineContinuation10(
    @JvmField val owner: StateCollector,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    @JvmField
    var label = 0

    @JvmField
    var state: StateSource.State? = null

    @JvmField
    var result: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        return this.owner.collectState(null, this)
    }
}
