/*
 * Resumes a suspended runImport(false, ...) call: it stores the incoming result, sets the sign bit
 * of label and re-enters runImport with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation of a suspended call to [ImportManager.runImport]; the result is wrapped in a [Result].
 */
class ProcessContinuation(val importManager: ImportManager, completion: ContinuationImpl) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0
    public override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        this.result = `$result`
        this.label = this.label or Int.MIN_VALUE
        val outcome: Any? = importManager.runImport(false, this)
        // Both branches return runImport's value as is, so COROUTINE_SUSPENDED and finished
        // results alike go back unwrapped.
        if (outcome === COROUTINE_SUSPENDED) {
            return outcome
        }
        return outcome
    }
}
