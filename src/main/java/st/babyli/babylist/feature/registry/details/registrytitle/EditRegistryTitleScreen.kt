/*
 * Defines the registry-title screen as a parcelable singleton, along with its UI state and the
 * single event the UI emits.
 */
package st.babyli.babylist.feature.registry.details.registrytitle

import kotlinx.parcelize.Parcelize
import st.babyli.babylist.feature.registry.compose.SaveToolbarScreen.SaveToolbarState
import com.slack.circuit.runtime.CircuitUiEvent
import com.slack.circuit.runtime.CircuitUiState
import com.slack.circuit.runtime.screen.Screen

@Parcelize
data object EditRegistryTitleScreen : Screen {
    /**
     * The presenter fills every field. The defaults, including a no-op eventSink, only give a
     * usable empty state.
     */
    data class State(
        val isWishlist: Boolean = false,
        val saveToolbarState: SaveToolbarState = SaveToolbarState(),
        val title: String = "",
        val titleError: String? = null,
        val eventSink: (Event) -> Unit = {},
    ) : CircuitUiState

    sealed interface Event : CircuitUiEvent {
        /**
         * Carries the full new text of the field, not only the change.
         */
        data class OnTitleChanged(val name: String) : Event
    }
}
