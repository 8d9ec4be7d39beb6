/*
 * Stores the resumed value, sets the sign bit of `label` and re-enters `owner.awaitSettle`.
 * `frame` carries a `NodeHolder` between suspensions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class ResumeContinuation8(
    val owner: DismissState,
    continuation: ContinuationImpl?
) : ContinuationImpl(continuation) {
    var frame: NodeHolder? = null
    var result: Any? = null
    var label = 0
    public override fun invokeSuspend(forward: Result<Any?>): Any? {
        result = forward.value
        label = label or Int.MIN_VALUE
        return owner.awaitSettle(this)
    }
}
