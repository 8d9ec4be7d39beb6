/*
 * Coroutine context element, registered under the given key, whose handler discards every
 * exception passed to it without logging or rethrowing.
 */
package unnamed

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class SilentExceptionHandler(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key), CoroutineErrorHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The exception is ignored.
    }
}
