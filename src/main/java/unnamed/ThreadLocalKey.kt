/*
 * Coroutine context key that equals, and hashes like, any key wrapping an equal ThreadLocal, so
 * separately built keys find the same element.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

class ThreadLocalKey(val threadLocal: ThreadLocal<*>) : CoroutineContext.Key<LocalValueElement<*>> {
    override fun equals(other: Any?): Boolean =
        this === other || other is ThreadLocalKey && threadLocal == other.threadLocal

    override fun hashCode(): Int = threadLocal.hashCode()

    override fun toString(): String = "ThreadLocalKey(threadLocal=$threadLocal)"
}
