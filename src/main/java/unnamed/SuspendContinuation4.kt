/*
 * Holds the state of a suspended DismissState.execute call. On resume it stores the result, sets
 * the sign bit of labelBits, and passes itself back into execute.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendContinuation4(
    private val owner: DismissState,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {
    var result: Any? = null

    var labelBits: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        labelBits = labelBits or Integer.MIN_VALUE
        return owner.execute(this)
    }
}
