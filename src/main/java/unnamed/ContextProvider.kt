package unnamed

/**
 * The coroutine scope under the name its callers use: implementations choose which
 * CoroutineContext callers receive.
 */
typealias ContextProvider = kotlinx.coroutines.CoroutineScope
