/*
 * Singleton coroutine context element that also serves as its own key.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

object ScopeKeyElement : CoroutineContext.Element,
    CoroutineContext.Key<ScopeKeyElement> {
    override val key: CoroutineContext.Key<*>
        get() = this
}
