/*
 * Returns at once when the lifecycle is at least STARTED. Otherwise it suspends until the
 * ResumeOnStartObserver holding the continuation resumes it, and the finally block removes that
 * observer on resumption, failure or cancellation.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun Lifecycle.awaitLifecycleState() {
    if (this.currentState < Lifecycle.State.STARTED) {
        var registeredObserver: ResumeOnStartObserver? = null
        try {
            suspendCancellableCoroutine<Unit> { continuation ->
                val observer = ResumeOnStartObserver(continuation)
                registeredObserver = observer
                addObserver(observer)
            }
        } finally {
            registeredObserver?.also {
                removeObserver(it)
            }
        }
    }
}
