/*
 * A coroutine context element that receives uncaught exceptions and is found in a context through
 * Key.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

interface CoroutineErrorHandler: CoroutineContext.Element {
    fun handleException(context: CoroutineContext, exception: Throwable)

    object Key : CoroutineContext.Key<CoroutineErrorHandler>
}
