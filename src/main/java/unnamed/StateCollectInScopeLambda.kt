/*
 * Collects the flow into the state; StateCollectLambda runs it under a non-empty context.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class StateCollectInScopeLambda(val flow: Flow<Any?>, val state: ComponentState<Any?>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        flow.collect(StateValueCollectorInScope(state))
    }
}
