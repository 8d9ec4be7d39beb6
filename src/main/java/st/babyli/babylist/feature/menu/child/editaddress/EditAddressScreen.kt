package st.babyli.babylist.feature.menu.child.editaddress

import kotlinx.parcelize.Parcelize
import unnamed.AnalyticsEvents
import unnamed.HasEventLocation
import unnamed.MenuState
import com.slack.circuit.runtime.screen.Screen

/**
 * The registry's shipping address editor, a menu child screen; [eventLocation] tells where it was
 * opened from.
 */
@Parcelize
data class EditAddressScreen(val eventLocation: AnalyticsEvents.EventLocation) : Screen {
    data class State(
        override val eventLocation: AnalyticsEvents.EventLocation,
        val menuChildState: MenuState,
    ) : HasEventLocation
}
