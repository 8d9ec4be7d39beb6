/*
 * Continuation that, on each resume, saves the result and calls SuspendFunctions.await with
 * itself, returning whatever that yields.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ResumeHandler(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var awaited: Awaitable? = null
    var result: Result<Any?> = Result.success(null)
    var label = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit flags this as a resumed call for await.
        label = label or Int.MIN_VALUE
        return SuspendFunctions.await(null, this)
    }
}
