/*
 * Defines the email-sent destination as a parcelable singleton. Its state holds only an event
 * sink, and it has a single back-pressed event.
 */
package st.babyli.babylist.feature.menu.child.shower.emailsent

import kotlinx.parcelize.Parcelize
import com.slack.circuit.runtime.CircuitUiEvent
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.CircuitUiState

@Parcelize
data object EmailSentScreen : Screen {
    data class State(val eventSink: (Event) -> Unit) : CircuitUiState

    sealed interface Event : CircuitUiEvent {
        data object OnBackPressed : Event
    }
}
