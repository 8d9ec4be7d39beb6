/*
 * Turns Circuit navigation events into overlay results. On a pop, an `InviteGuestsNavEvent` result
 * finishes the overlay with that event, and any other result finishes it with `Dismiss`.
 */
package st.babyli.babylist.feature.menu.child.hostedevents.inviteguests

import com.slack.circuit.foundation.NavEvent
import com.slack.circuit.overlay.OverlayNavigator

class NavEventHandler(
    private val navigator: OverlayNavigator<InviteGuestsScreen.InviteGuestsNavEvent>,
) : (NavEvent) -> Unit {
    override fun invoke(event: NavEvent) {
        when (event) {
            is NavEvent.Pop -> {
                val result = event.result
                // If the result is null or of another type, the handler falls back to `Dismiss`,
                // so every pop finishes the overlay.
                if (result is InviteGuestsScreen.InviteGuestsNavEvent) {
                    navigator.finish(result)
                } else {
                    navigator.finish(InviteGuestsScreen.InviteGuestsNavEvent.Dismiss)
                }
            }
            // Other navigation events are ignored
            else -> Unit
        }
    }
}
