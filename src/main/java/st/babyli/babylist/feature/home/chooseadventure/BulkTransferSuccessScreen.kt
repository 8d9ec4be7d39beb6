/*
 * Declares the screen shown after a successful bulk transfer, with a state that holds only an
 * event sink and three UI events.
 */
package st.babyli.babylist.feature.home.chooseadventure

import kotlinx.parcelize.Parcelize
import com.slack.circuit.runtime.CircuitUiEvent
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.CircuitUiState

@Parcelize
data object BulkTransferSuccessScreen : Screen {
    data class State(
        val eventSink: (Event) -> Unit,
    ) : CircuitUiState

    sealed interface Event : CircuitUiEvent {
        data object Back : Event
        data object OnCreateChildTap : Event
        data object OnBrowseKeepsakesTap : Event
    }
}
