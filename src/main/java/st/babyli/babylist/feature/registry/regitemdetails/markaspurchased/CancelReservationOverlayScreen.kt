/*
 * Parcelable Circuit screen carrying the reservation and registry item to cancel, plus the UI
 * state and events passed between the cancel presenter and CancelReservationContent.
 */
package st.babyli.babylist.feature.registry.regitemdetails.markaspurchased

import kotlinx.parcelize.Parcelize
import st.babyli.babylist.model.registry.RegItem
import st.babyli.babylist.model.registry.Reservation
import com.slack.circuit.runtime.CircuitUiState
import com.slack.circuit.runtime.screen.Screen

@Parcelize
data class CancelReservationOverlayScreen(
    val reservation: Reservation,
    val regItem: RegItem,
) : Screen {

    /**
     * name fills the sheet header, and loading adds the loading dialog.
     */
    data class State(val name: String, val loading: Boolean, val eventSink: (Event) -> Unit) : CircuitUiState

    sealed interface Event {
        data object CancelReservation : Event
        data object Dismiss : Event
    }
}
