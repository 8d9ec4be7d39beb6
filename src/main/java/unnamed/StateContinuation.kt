/*
 * Keeps ActionDispatcher.dispatch's saved source and value across suspension. On resume it records
 * the result, sets label's top bit and re-enters dispatch with itself.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class StateContinuation(
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var source: AnimationSpec2? = null
    var value: SourceRef? = null
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(p0: Any?): Any? {
        result = p0
        label = label or Int.MIN_VALUE
        return ActionDispatcher.dispatch(null, null, this)
    }
}
