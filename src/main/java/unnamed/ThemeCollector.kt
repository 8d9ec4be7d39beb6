/*
 * Forwards every NavAction a flow emits to handler.onAction, one at a time in emission order.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class ThemeCollector(val handler: MenuState) : FlowCollector<BaseNavFragment.NavAction> {
    override suspend fun emit(value: BaseNavFragment.NavAction) {
        handler.onAction(value)
    }
}
