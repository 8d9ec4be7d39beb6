/*
 * Singleton ContextProvider whose coroutine context is EmptyCoroutineContext, holding no job or
 * dispatcher.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object EmptyCoroutineScope : ContextProvider {
    override val coroutineContext: CoroutineContext = EmptyCoroutineContext
}
