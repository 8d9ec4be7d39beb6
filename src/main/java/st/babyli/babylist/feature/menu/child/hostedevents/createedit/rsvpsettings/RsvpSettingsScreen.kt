/*
 * Describes the RSVP settings screen. Its parcelable arguments carry the starting values, and
 * Event lists the two edits the UI can send. State is what the UI renders, together with the sink
 * for those events. Saved is the parcelable result returned when the screen is popped.
 */
package st.babyli.babylist.feature.menu.child.hostedevents.createedit.rsvpsettings

import kotlinx.parcelize.Parcelize
import st.babyli.babylist.feature.registry.compose.SaveToolbarScreen
import com.slack.circuit.runtime.screen.PopResult
import com.slack.circuit.runtime.CircuitUiEvent
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.CircuitUiState

@Parcelize
data class RsvpSettingsScreen(
    val includeMaybe: Boolean,
    val maxAdditionalGuests: Int,
) : Screen {
    sealed interface Event : CircuitUiEvent {
        data class IncludeMaybeChanged(val includeMaybe: Boolean) : Event
        data class MaxAdditionalGuestsChanged(val maxGuests: Int) : Event
    }

    sealed interface SavedState : PopResult {
        @Parcelize
        data class Saved(
            val includeMaybe: Boolean,
            val maxAdditionalGuests: Int,
        ) : SavedState
    }

    data class State(
        val saveToolbarState: SaveToolbarScreen.SaveToolbarState,
        val includeMaybe: Boolean,
        val maxAdditionalGuests: Int,
        val eventSink: (Event) -> Unit,
    ) : CircuitUiState
}
