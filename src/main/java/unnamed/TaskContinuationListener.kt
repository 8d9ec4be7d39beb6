/*
 * Turns one completion of a Task into one resumption of the continuation, choosing between error,
 * cancellation and result.
 */
package unnamed

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 *
 * A listener that continues a coroutine when a Play Services task completes
 *
 */
class TaskContinuationListener<TResult>(
    val continuation: td2<TResult>
) : OnCompleteListener<TResult> {
    override fun onComplete(task: Task<TResult>) {
        val exception = task.exception
        // The exception is checked before isCanceled, and task.result is read only when neither
        // applies.
        if (exception != null) {
            continuation.resumeWithException(exception)
        } else if (task.isCanceled) {
            continuation.h(null)
        } else {
            continuation.resume(task.result)
        }
    }
}
