/*
 * Wraps a coroutine context together with a throwable and delegates every context operation to the
 * wrapped context. The throwable is only reachable through its field, and never through fold or
 * get.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

class CoroutineContextWithThrowable(
    @JvmField val context: CoroutineContext,
    @JvmField val throwable: Throwable
) : CoroutineContext {
    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R {
        return context.fold(initial, operation)
    }

    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        return context[key]
    }

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        return context.minusKey(key)
    }

    /**
     * The result comes from the wrapped context alone, so the throwable is not carried into it;
     * minusKey behaves the same way.
     */
    override fun plus(other: CoroutineContext): CoroutineContext {
        return context.plus(other)
    }
}
