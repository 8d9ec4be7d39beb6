package st.babyli.babylist.feature.menu.child.shower.emailsent

import kotlinx.parcelize.Parcelize
import unnamed.NavigationTarget
import unnamed.Screen
import unnamed.UiState

@Parcelize
data object EmailSentScreen : Screen {
    /**
     * Carries no data; the screen only reports back presses to the presenter.
     */
    data class State(val eventSink: (Event) -> Unit) : UiState

    sealed interface Event : NavigationTarget {
        data object OnBackPressed : Event
    }
}
