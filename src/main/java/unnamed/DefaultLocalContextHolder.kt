/*
 * Runs one overlay request at a time. submit holds the lock for the whole call, publishes a
 * pending request wrapping the callback and continuation in current, and suspends until that
 * request is resumed.
 */
package unnamed

import kotlinx.coroutines.suspendCancellableCoroutine
import com.slack.circuit.overlay.Overlay

class DefaultLocalContextHolder : LocalContextHolder {

    val lock: ClassifierScope = createClassifierScope()
    val current: g8c = createMutableValue(null)
    override fun currentRequest(): PendingRequest<Any>? = current.value as PendingRequest<Any>?

    override suspend fun <T> submit(callback: Overlay<T>): T {
        lock.acquire()
        try {
            try {
                return suspendCancellableCoroutine { PendingRequestImpl(callback, it).let { current.value = it } }
            } finally {
                // Runs on resume, cancellation or exception, so a finished request does not stay
                // visible through currentRequest.
                current.value = null
            }
        } finally {
            lock.release(null)
        }
    }
}
