/*
 * Forwards each NavAction from the flow returned by fragment.events.k() to MenuState.onAction;
 * collectEvents suspends as long as that flow emits.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class StateCollector2(private val fragment: BaseNavFragment, val state: MenuState) {
    suspend fun collectEvents() {
        fragment.events.k().collect(Collector(state))
    }

    class Collector(private val state: MenuState): FlowCollector<BaseNavFragment.NavAction> {
        override suspend fun emit(value: BaseNavFragment.NavAction) {
            state.onAction(value)
        }

    }
}
