/*
 * Holds a coroutine scope built from a handler that ignores exceptions, the shared dispatcher and
 * a job element.
 */
package unnamed

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class CoroutineScopeHolder(
  val cache: AsyncTypefaceCache
) {
  /**
   * Context elements combine with +, so a later element replaces an earlier one with the same key,
   * and adding EmptyCoroutineContext changes nothing.
   */
  val scope = createScope(
    handler +
      Dispatch.dispatcher +
      EmptyCoroutineContext +
      IgnoreCancellationJob(null)
  )

  companion object {
    // Ignores every exception raised in the scope.
    val handler: AbstractCoroutineContextElement =
      object : AbstractCoroutineContextElement(ExceptionHandler.Key), ExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {}
      }
  }
}
