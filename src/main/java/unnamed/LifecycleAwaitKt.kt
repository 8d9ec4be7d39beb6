/*
 * Suspends until the lifecycle reaches STARTED, and returns at once if it already has.
 */
package unnamed

import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun v5a.awaitStarted() {
    if (currentState >= v5a.b.STARTED) return
    var observer: p6a? = null
    try {
        suspendCancellableCoroutine<Unit> { continuation ->
            StartResumeObserver(continuation).also {
                observer = it
                addObserver(it)
            }
        }
    } finally {
        // Runs on resume, failure or cancellation, so the observer is unregistered each time. It
        // stays null only if the suspension never created one.
        observer?.let { removeObserver(it) }
    }
}
