/*
 * Write-through collector used inside the withContext block; each emission overwrites the state
 * value.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class StateValueCollectorInScope(val state: ComponentState<Any?>): FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        state.value = value
    }
}
