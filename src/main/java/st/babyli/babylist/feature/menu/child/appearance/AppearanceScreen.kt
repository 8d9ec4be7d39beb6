package st.babyli.babylist.feature.menu.child.appearance

import kotlinx.parcelize.Parcelize
import unnamed.Buttons
import unnamed.HasEventLocation
import unnamed.MenuState
import unnamed.Screen

@Parcelize
data class AppearanceScreen(val eventLocation: Buttons.EventLocation2) : Screen {
    data class State(
        val menuChildState: MenuState,
        override val eventLocation: Buttons.EventLocation2
    ) : HasEventLocation
}
