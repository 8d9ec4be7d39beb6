@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class InvokeSuspendContinuation(
    @JvmField
    val loader: ResultLoader,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    @JvmField
    var result: Any? = null

    @JvmField
    var label = 0

    /**
     * Stores the resumed value and sets the sign bit of label to mark a resumption. It then
     * re-enters load with this continuation.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        val outcome = loader.load(this)
        // The suspension marker and any other outcome are passed back unchanged; the caller wraps
        // the value in a Result.
        if (outcome === COROUTINE_SUSPENDED) {
            return outcome
        }
        return outcome
    }
}
