/*
 * A cancellation callback that cancels a scheduled future without interrupting a task already
 * running.
 */
package unnamed

import java.util.concurrent.ScheduledFuture

class CancelFutureOnCancel(
    val future: ScheduledFuture<*>,
) : CancellationCallback {
    override fun onCancellation(cause: Throwable?) {
        future.cancel(false)
    }

    override fun toString(): String = "CancelFutureOnCancel[$future]"
}
