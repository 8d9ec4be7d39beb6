package st.babyli.babylist.feature.menu.child.debug.home

import kotlinx.parcelize.Parcelize
import unnamed.CircuitUiEvent
import unnamed.CircuitUiState
import unnamed.Screen

@Parcelize
data object DebugHomeScreen : Screen {

    data class State(
        val isLoading: Boolean = false,
        val allHomeItemTypesEnabled: Boolean = false,
        val eventSink: (Event) -> Unit = {},
    ) : CircuitUiState

    sealed interface Event : CircuitUiEvent {
        /**
         * This event carries no value. The presenter inverts the stored preference itself.
         */
        data object OnViewAllHomeItemTypesToggled : Event
    }
}
