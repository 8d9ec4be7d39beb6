/*
 * Defines the parcelable Circuit screen for editing an event theme, seeded by an optional initial
 * theme. Alongside it are the Saved pop result carrying the final theme, the single ThemeChanged
 * event, and the UI state that combines toolbar state, current text and an event sink.
 */
package st.babyli.babylist.feature.menu.child.hostedevents.createedit.themeinput

import kotlinx.parcelize.Parcelize
import st.babyli.babylist.feature.registry.compose.SaveToolbarScreen
import com.slack.circuit.runtime.screen.PopResult
import com.slack.circuit.runtime.CircuitUiEvent
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.CircuitUiState

@Parcelize
data class EventThemeInputScreen(val initialTheme: String?) : Screen {
    sealed interface EventThemeInputResult : PopResult {
        @Parcelize
        data class Saved(val theme: String?) : EventThemeInputResult
    }

    sealed interface Event : CircuitUiEvent {
        data class ThemeChanged(val theme: String) : Event
    }

    data class State(
        val saveToolbarState: SaveToolbarScreen.SaveToolbarState,
        val theme: String,
        val eventSink: (Event) -> Unit,
    ) : CircuitUiState
}
