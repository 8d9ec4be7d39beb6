/*
 * Defines the delete-confirmation dialog screen: its three user events, the state the presenter
 * emits, and the DeleteAccountConfirmed result popped back when the user confirms.
 * userCreditBalance stays null unless there is positive credit to show.
 */
package st.babyli.babylist.feature.menu.child.editaccount.delete

import kotlinx.parcelize.Parcelize
import com.slack.circuit.runtime.CircuitUiEvent
import com.slack.circuit.runtime.CircuitUiState
import com.slack.circuit.runtime.screen.PopResult
import com.slack.circuit.runtime.screen.Screen

@Parcelize
data object ConfirmDeleteDialogScreen : Screen {
    sealed interface Event : CircuitUiEvent {
        data object DeleteAccount : Event

        data object PauseRegistry : Event

        data object Close : Event
    }

    data class State(
        val isLoading: Boolean,
        val isRegistryPaused: Boolean,
        val userCreditBalance: String?,
        val eventSink: (Event) -> Unit,
    ) : CircuitUiState

    @Parcelize
    data object DeleteAccountConfirmed : PopResult
}
