/*
 * Suspend block that turns the host fragment's events into a Flow and passes each NavAction to the
 * menu state's onNavAction callback. It keeps collecting until the flow completes or the calling
 * coroutine is cancelled.
 */
package unnamed

import androidx.fragment.app.Fragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class FlowCollectLambda2(
    private val host: Fragment,
    private val options: MenuState,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The host must be a BaseNavFragment; any other Fragment makes this cast throw
        // ClassCastException.
        val actions = FlowAdapters.asFlow((host as BaseNavFragment).events)
        val received = EmitCollector(options)
        actions.collect(received)
    }

    class EmitCollector(private val options: MenuState) : FlowCollector<BaseNavFragment.NavAction> {
        override suspend fun emit(value: BaseNavFragment.NavAction) {
            options.onNavAction.invoke(value)
        }
    }
}
