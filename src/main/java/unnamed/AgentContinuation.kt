/*
 * Resumes the suspended UserSessionApi.createAccount call and wraps a non-suspended outcome in a
 * Result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation of [UserSessionApi.createAccount]; boxes its outcome into a [Result]. */
class AgentContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {

    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit of label marks a resume, so createAccount, re-entered with null
        // arguments, continues its state machine from label instead of starting over.
        label = label or Int.MIN_VALUE
        val outcome = UserSessionApi.createAccount(null, null, this)
        if (outcome === COROUTINE_SUSPENDED) {
            return outcome
        }
        return Result(outcome)
    }
}
