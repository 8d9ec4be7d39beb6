/*
 * Parcelable Circuit screen for marking a reservation as purchased, keyed by the reservation and a
 * registry item id, with its UI state and the Purchase and Dismiss events its UI can send.
 */
package st.babyli.babylist.feature.registry.regitemdetails.markaspurchased

import kotlinx.parcelize.Parcelize
import st.babyli.babylist.model.registry.Reservation
import com.slack.circuit.runtime.CircuitUiState
import com.slack.circuit.runtime.screen.Screen

@Parcelize
data class PurchaseReservationOverlayScreen(val reservation: Reservation, val regItemId: Int) : Screen {

    data class State(val name: String, val loading: Boolean, val eventSink: (Event) -> Unit) : CircuitUiState

    sealed interface Event {
        data object Purchase : Event
        object Dismiss : Event
    }
}
