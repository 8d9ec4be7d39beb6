/*
 * Continuation that resumes RegistryThemeLoader.resolveThemes: on resume it records the delivered
 * value and flags label, then calls resolveThemes again with itself.
 */
package unnamed

import kotlin.Result
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendCallContinuation10(
    val target: RegistryThemeLoader,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(value: Any?): Any? {
        val thisCoroutineSuspended: Any?
        result = value
        // Sets the sign bit of label and keeps its lower bits.
        label = label or Int.MIN_VALUE
        thisCoroutineSuspended = target.resolveThemes(this)
        // A COROUTINE_SUSPENDED marker passes through unchanged; any other return is wrapped in
        // Result.success.
        return if (thisCoroutineSuspended === COROUTINE_SUSPENDED) thisCoroutineSuspended else Result.success(
            thisCoroutineSuspended
        )
    }
}
