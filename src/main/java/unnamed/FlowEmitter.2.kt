/*
 * Casts each emitted value to a nullable NavAction and passes it to target.onNavAction.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class FlowEmitter<T>(val target: MenuState) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?): Unit {
        target.onNavAction(value as BaseNavFragment.NavAction?)
        return Unit
    }
}
