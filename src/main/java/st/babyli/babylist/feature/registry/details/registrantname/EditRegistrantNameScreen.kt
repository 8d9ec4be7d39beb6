/*
 * Defines the parcelable Circuit screen key together with its UI state and the events its text
 * fields send.
 */
package st.babyli.babylist.feature.registry.details.registrantname

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import st.babyli.babylist.feature.registry.compose.SaveToolbarScreen
import com.slack.circuit.runtime.CircuitUiEvent
import com.slack.circuit.runtime.CircuitUiState
import com.slack.circuit.runtime.screen.Screen

@Parcelize
data object EditRegistrantNameScreen : Screen, Parcelable {
    /**
     * Every field has a default, so State() is a valid empty state; the presenter fills in errors
     * and eventSink on each present().
     */
    data class State(
        val saveToolbarState: SaveToolbarScreen.SaveToolbarState = SaveToolbarScreen.SaveToolbarState(),
        val firstName: String = "",
        val lastName: String = "",
        val firstNameError: String? = null,
        val lastNameError: String? = null,
        val eventSink: (Event) -> Unit = {},
    ) : CircuitUiState

    /**
     * Each event carries the field's full new text, not a single typed character.
     */
    sealed interface Event : CircuitUiEvent {
        data class OnFirstNameChanged(val name: String) : Event
        data class OnLastNameChanged(val name: String) : Event
    }
}
