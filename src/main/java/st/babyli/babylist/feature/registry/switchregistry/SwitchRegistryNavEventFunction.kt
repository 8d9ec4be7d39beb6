package st.babyli.babylist.feature.registry.switchregistry

import com.slack.circuit.foundation.NavEvent
import com.slack.circuit.overlay.OverlayNavigator

/**
 * Turns navigation from the sheet's content into an overlay result. Only a pop ends the overlay.
 */
class SwitchRegistryNavEventFunction(
    private val navigator: OverlayNavigator<SwitchRegistryScreen.Action>
) : (NavEvent) -> Unit {
    override fun invoke(navEvent: NavEvent) {
        // All other navigation is ignored, so the content cannot leave the sheet.
        when (navEvent) {
            is NavEvent.GoTo -> Unit

            // A popped result of this screen's type is passed on; any other pop dismisses the sheet
            is NavEvent.Pop -> when (val result = navEvent.result) {
                is SwitchRegistryScreen.Action -> navigator.finish(result)
                else -> navigator.finish(SwitchRegistryScreen.Action.Dismiss)
            }

            is NavEvent.ResetRoot -> Unit
        }
    }
}
