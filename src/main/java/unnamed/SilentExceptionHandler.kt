/*
 * A coroutine exception handler that swallows every exception given to it, with no logging and no
 * rethrow. It is registered under whatever key the caller supplies.
 */
package unnamed

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class SilentExceptionHandler(
  key: CoroutineContext.Key<CoroutineExceptionHandler>,
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
  override fun handleException(
    context: CoroutineContext,
    exception: Throwable,
  ) {
    // Exceptions are deliberately ignored.
  }
}
