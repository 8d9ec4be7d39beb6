/*
 * Forwards each emitted value to the wrapped collector, running it undispatched in the given
 * coroutine context. The thread-context elements are computed once at construction and reused on
 * every emit.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.FlowCollector

class ContextPreservingCollector<T>(
  collector: FlowCollector<in T>,
  @JvmField val context: CoroutineContext,
) : FlowCollector<T> {
  @JvmField val threadContext: Any = ThreadContexts.threadContextElements(context)
  @JvmField val contextCollector = ContextCollectorLambda(collector)

  override suspend fun emit(value: T) {
    UndispatchedContext.withContextUndispatched(context, value, threadContext, contextCollector)
  }
}
