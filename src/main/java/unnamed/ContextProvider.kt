package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * Implementations choose which CoroutineContext callers receive.
 */
interface ContextProvider {
    val coroutineContext: CoroutineContext
}
