/*
 * Continuation that resumes ActiveRegistryRepository.refreshRegistry. It stores the incoming
 * result, sets the top bit of label to mark a resumption, and calls refreshRegistry again with
 * itself.
 */
package unnamed

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

class StateContinuation3(
    delegate: ActiveRegistryRepository,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var result: Any? = null

    var label: Int = 0

    val delegate: ActiveRegistryRepository = delegate

    override fun invokeSuspend(`$result`: Any?): Any? {
        this.result = `$result`
        this.label = this.label or Integer.MIN_VALUE
        val i: Any? = delegate.refreshRegistry(this as StateContinuation3)
        // A suspension marker is passed up unchanged, and a finished value is wrapped in
        // Result.success.
        if (i === COROUTINE_SUSPENDED) {
            return i
        }
        return Result.success(i)
    }
}
