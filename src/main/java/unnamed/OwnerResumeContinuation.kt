/*
 * Continuation that, when resumed, stores the result's value, sets label's sign bit and re-enters
 * owner.resume with 0L and null, passing itself back.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class OwnerResumeContinuation(
    val owner: Owner<Any?>,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var stateMachine: UnitJob? = null

    var result: Any? = null

    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        this.label = this.label or kotlin.Int.Companion.MIN_VALUE
        return owner.resume(0L, null, this)
    }
}
