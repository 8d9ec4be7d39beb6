/*
 * Parcelable screen key carrying an analytics event location; its state pairs the menu state with
 * that same location.
 */
package st.babyli.babylist.feature.menu.child.appearance

import unnamed.AnalyticsEvents

import kotlinx.parcelize.Parcelize
import unnamed.HasEventLocation
import unnamed.MenuState
import com.slack.circuit.runtime.screen.Screen

@Parcelize
data class AppearanceScreen(val eventLocation: AnalyticsEvents.EventLocation) : Screen {
    /**
     * eventLocation overrides the HasEventLocation property, so code typed against that interface
     * can read it.
     */
    data class State(
        val menuChildState: MenuState,
        override val eventLocation: AnalyticsEvents.EventLocation
    ) : HasEventLocation
}
