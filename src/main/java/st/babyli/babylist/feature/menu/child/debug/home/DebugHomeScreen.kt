/*
 * Defines the parcelable, single-instance screen key for the home debug menu, its UI state with a
 * no-op default event sink, and its only event.
 */
package st.babyli.babylist.feature.menu.child.debug.home

import kotlinx.parcelize.Parcelize
import com.slack.circuit.runtime.CircuitUiEvent
import com.slack.circuit.runtime.CircuitUiState
import com.slack.circuit.runtime.screen.Screen

@Parcelize
data object DebugHomeScreen : Screen {

    data class State(
        val isLoading: Boolean = false,
        val allHomeItemTypesEnabled: Boolean = false,
        val eventSink: (Event) -> Unit = {},
    ) : CircuitUiState

    sealed interface Event : CircuitUiEvent {
        data object OnViewAllHomeItemTypesToggled : Event
    }
}
