/*
 * A non-cancellable handler that resumes the waiting continuation with Unit when cancellation
 * fires, whatever the cause.
 */
package unnamed

import kotlin.Result
import kotlin.Unit

class ResumeOnCancelHandler(val continuation: PendingContinuation<Unit>): SuspendCancelHandler() {
    override fun isCancellable(): Boolean {
        return false
    }

    public override fun onCancelled(e: Throwable?) {
        continuation.resumeWith(Result.success(Unit))
    }
}
