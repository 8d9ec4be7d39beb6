/*
 * Describes the parcelable Circuit screen for one guest of a hosted event, keyed by event and
 * guest ids and carrying a maximum party size and an analytics location. State bundles the save
 * toolbar with the guest's RSVP, party size, contact method and note. It also holds the editable
 * name with its error flag and a contact input controller state, and the UI sends Event values
 * back through eventSink. Closing the screen can report that the guest was saved or deleted.
 */
package st.babyli.babylist.feature.menu.child.hostedevents.guests

import kotlinx.parcelize.Parcelize
import st.babyli.babylist.feature.registry.compose.SaveToolbarScreen
import st.babyli.babylist.model.hostedevents.EventGuest
import unnamed.AnalyticsEvents
import unnamed.ContactInputController
import com.slack.circuit.runtime.screen.PopResult
import com.slack.circuit.runtime.CircuitUiEvent
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.CircuitUiState

@Parcelize
data class GuestDetailsScreen(
    val eventId: String,
    val guestId: String,
    val maxPartySize: Int,
    val from: AnalyticsEvents.EventLocation
) : Screen {

    data class State(
        val saveToolbarState: SaveToolbarScreen.SaveToolbarState,
        val guestName: String,
        val rsvpStatus: EventGuest.RsvpStatus?,
        val partySize: Int?,
        val maxPartySize: Int,
        val contactMethod: EventGuest.ContactMethod?,
        val note: String?,
        val wasPhoneRecentlyCopied: Boolean,
        val guestListInvitesEnabled: Boolean,
        val name: String,
        val nameError: Boolean,
        val phoneOrEmailState: ContactInputController.State,
        val eventSink: (Event) -> Unit
    ) : CircuitUiState

    /**
     * Neither result carries data, so the receiving screen learns only which action ended this
     * one.
     */
    sealed interface GuestDetailsResult : PopResult {
        @Parcelize
        data object Saved : GuestDetailsResult

        @Parcelize
        data object Deleted : GuestDetailsResult
    }

    sealed interface Event : CircuitUiEvent {
        data class NameChanged(val name: String) : Event
        data object NameFocusLost : Event
        data class RsvpStatusChanged(val status: EventGuest.RsvpStatus?) : Event
        data class PartySizeChanged(val size: Int) : Event
        data class MessageClicked(val email: String) : Event
        data class CopyPhoneClicked(val phone: String) : Event
        data object RemoveGuestClicked : Event
        data object ContactFocusLost : Event
    }
}
