/*
 * Writes each emitted flow value into the state, replacing the previous one.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class StateValueCollector(val state: ComponentState<Any?>): FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        state.value = value
    }
}
