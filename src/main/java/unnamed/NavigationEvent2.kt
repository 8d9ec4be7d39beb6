/*
 * Circuit UI events that describe navigation requests: pop with an optional result, reset the root
 * screen, move forward or backward, or go to a screen.
 */
package unnamed

import com.slack.circuit.runtime.screen.PopResult
import com.slack.circuit.runtime.CircuitUiEvent
import com.slack.circuit.runtime.screen.Screen

sealed interface NavigationEvent2 : CircuitUiEvent {
    data class Pop(val result: PopResult? = null) : NavigationEvent2
    data class ResetRoot(
        val newRoot: Screen,
        val options: NavigationOptions = NavigationOptions.Default,
    ) : NavigationEvent2
    data object Forward : NavigationEvent2
    data object Backward : NavigationEvent2
    data class GoTo(val screen: Screen) : NavigationEvent2
}
