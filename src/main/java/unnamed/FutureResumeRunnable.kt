/*
 * Passes a finished future to a coroutine continuation: a cancelled future cancels the
 * continuation, a value resumes it, and an ExecutionException resumes it with the exception's
 * cause.
 */
package unnamed

import java.util.concurrent.ExecutionException

class FutureResumeRunnable<T>(
  val future: ListenableFutureHolder<T>,
  val continuation: CancellableContinuation3,
) : Runnable {
  override fun run() {
    if (future.isCancelled) {
      continuation.cancel(null)
      return
    }
    try {
      continuation.resumeWith(Result.success(ContextProvider.getUninterruptibly(future)))
    } catch (e: ExecutionException) {
      continuation.resumeWith(Result.failure(e.cause!!))
    }
  }
}
