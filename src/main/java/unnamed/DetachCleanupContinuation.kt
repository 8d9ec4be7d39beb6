/*
 * Suspend cleanup for an AttachStateListener. It cancels the observer's job, removes the observer
 * from its lifecycle, then clears it so later attaches return early.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class DetachCleanupContinuation(val listener: AttachStateListener) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    val observer = listener.observer
    if (observer != null) {
      val lifecycle = observer.lifecycle
      observer.job.cancel(null)
      lifecycle.removeObserver(observer)
    }
    listener.observer = null
  }
}
