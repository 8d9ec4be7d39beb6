/*
 * Circuit screen for adding guests to one event, identified by eventId. It also defines the State
 * the presenter emits, the Guest row model, and the Events the UI sends back through eventSink.
 */
package st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.addguest

import com.slack.circuit.runtime.CircuitUiEvent
import com.slack.circuit.runtime.CircuitUiState
import com.slack.circuit.runtime.screen.Screen
import kotlinx.parcelize.Parcelize
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.ImmutableList
import unnamed.ContactInputController
import unnamed.PhoneFormatter

@Parcelize
data class AddGuestScreen(val eventId: String) : Screen {
    data class Guest(val name: String, val email: String? = null, val phone: String? = null) {
        /**
         * Displayed contact is the email when present, otherwise the phone run through
         * PhoneFormatter, otherwise an empty string.
         */
        val contact: String = email ?: phone?.let(PhoneFormatter::format).orEmpty()
    }

    /**
     * Defaults describe an empty form. The presenter sets nextEnabled to true only once at least
     * one guest is in the list.
     */
    data class State(
        val loading: Boolean = false,
        val name: String = "",
        val nameError: Boolean = false,
        val phoneOrEmailState: ContactInputController.State = ContactInputController.State(),
        val addedGuests: ImmutableList<Guest> = persistentListOf(),
        val nextEnabled: Boolean = false,
        val eventSink: (Event) -> Unit = {}
    ) : CircuitUiState

    sealed interface Event : CircuitUiEvent {
        data object BackPressed : Event

        data class NameChanged(val name: String) : Event
        data object AddToListClicked : Event
        data class RemoveGuestClicked(val guest: Guest) : Event
        data object NextClicked : Event
    }
}
