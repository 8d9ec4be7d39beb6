/*
 * Suspends a coroutine until a ListenableFutureHolder finishes and returns its value. The same
 * class also creates empty TreeMaps and provides values read from FlagSource.
 */
package unnamed

import java.util.TreeMap
import java.util.concurrent.ExecutionException
import kotlinx.coroutines.suspendCancellableCoroutine

class FutureAwaiter : InstanceFactory, ValueProvider {
    companion object {
        @JvmStatic
        suspend fun await(future: ListenableFutureHolder): Any? {
            try {
                // An already finished future is read at once without suspending.
                if (future.isDone()) {
                    return FutureValues.getUninterruptibly(future)
                }
            } catch (e: ExecutionException) {
                // Rethrows the underlying cause, so callers see the original failure rather than
                // the ExecutionException wrapper.
                throw e.cause!!
            }
            // Otherwise a listener run inline on the completing thread resumes the continuation,
            // and CancelDeferredOnError for this future is registered for coroutine cancellation.
            return suspendCancellableCoroutine { continuation ->
                future.addListener(FutureResumeRunnable(future, continuation), InlineExecutor.INSTANCE)
                continuation.invokeOnCancellation(CancelDeferredOnError(future))
            }
        }
    }

    /**
     * Each call returns a new empty TreeMap with natural key ordering, so keys must be mutually
     * Comparable.
     */
    override fun newInstance(): Any = TreeMap<Any, Any>()

    override fun provide(): Any? {
        val defaults = FlagDefaults.list
        // Reads from whatever the supplier returns at the time of each call.
        return FlagSource.supplier.get().read()
    }
}
