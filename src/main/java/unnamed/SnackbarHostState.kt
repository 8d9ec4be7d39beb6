/*
 * Shows snackbars one at a time. show takes a mutex, publishes a PendingSnackbar in Compose state
 * and suspends until the UI resolves it. PendingSnackbar resumes the suspended caller with
 * ActionPerformed or Dismissed, and later calls do nothing once the continuation is no longer
 * active. The finally block clears the current data on resume or on cancellation before the lock
 * is released, so the next show starts with an empty slot.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.resume

class SnackbarHostState {
    private val mutex = Mutex()

    /**
     * Observed by the UI; it holds at most the snackbar whose caller is suspended inside the lock.
     */
    private val currentData = mutableStateOf<SnackbarHandle?>(null)

    suspend fun show(visuals: SnackbarMessage): SnackbarResult {
        return mutex.withLock {
            try {
                suspendCancellableCoroutine { continuation ->
                    currentData.value = PendingSnackbar(visuals, continuation)
                }
            } finally {
                currentData.value = null
            }
        }
    }

    class PendingSnackbar(
        private val visuals: SnackbarMessage,
        private val continuation: CancellableContinuation<SnackbarResult>,
    ) : SnackbarHandle {

        override fun visuals(): SnackbarMessage = visuals

        override fun performAction() {
            if (continuation.isActive) continuation.resume(SnackbarResult.ActionPerformed)
        }

        override fun dismiss() {
            if (continuation.isActive) continuation.resume(SnackbarResult.Dismissed)
        }

        /**
         * Compares visuals by value and the continuation by identity, so two handles are equal
         * only when they belong to the same suspended show call.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || javaClass != other.javaClass) return false
            other as PendingSnackbar
            if (visuals != other.visuals) return false
            return continuation === other.continuation
        }

        override fun hashCode(): Int {
            return continuation.hashCode() + visuals.hashCode() * 31
        }
    }
}
