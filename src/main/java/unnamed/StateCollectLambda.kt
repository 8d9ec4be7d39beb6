/*
 * Collects a flow into a component state, switching to the given context only when one is
 * supplied.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

class StateCollectLambda(val context: CoroutineContext, val flow: Flow<Any?>) : suspend (ComponentState<Any?>) -> Unit {
    override suspend fun invoke(state: ComponentState<Any?>) {
        // An empty context skips withContext, so collection runs directly in the caller's
        // coroutine.
        if (context == EmptyCoroutineContext) {
            flow.collect(StateValueCollector(state))
        } else {
            withContext(context, StateCollectInScopeLambda(flow, state))
        }
    }
}
