/*
 * Suspends, forwarding each item received from events to the listener.
 */
package unnamed

import kotlinx.coroutines.flow.receiveAsFlow

suspend fun BaseNavFragment.collectState(listener: MenuState) {
    events.receiveAsFlow().collect {
        listener.onStateEvent(it)
    }
}
