package st.babyli.babylist.feature.home.chooseadventure

import kotlinx.parcelize.Parcelize
import unnamed.CircuitUiEvent
import unnamed.Screen
import unnamed.UiState

/**
 * Has no arguments, so one shared instance; the submit step navigates here after a successful
 * transfer.
 */
@Parcelize
data object BulkTransferSuccessScreen : Screen {
    data class State(
        val eventSink: (Event) -> Unit,
    ) : UiState

    sealed interface Event : CircuitUiEvent {
        data object Back : Event
        data object OnCreateChildTap : Event
        data object OnBrowseKeepsakesTap : Event
    }
}
