/*
 * Describes the Circuit screen for inviting device contacts to the event identified by `eventId`.
 * It is parcelable, so it can be saved and restored with the back stack. It nests the user events
 * the UI sends, the per-contact selection wrapper and the immutable UI state. Every event from the
 * screen's UI reaches the presenter through `State.eventSink`.
 */
package st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.invitecontacts

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import unnamed.ContactInfo
import unnamed.DeviceContact
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.CircuitUiState
import unnamed.fallbackIds
import unnamed.findMatchingItem
import unnamed.preferredIds

@Parcelize
data class InviteContactsScreen(val eventId: String) : Screen, Parcelable {

    sealed interface InviteContactsEvent {
        data class OnToggleContact(val contactId: String) : InviteContactsEvent
        data class SearchQueryChanged(val query: String) : InviteContactsEvent
        data object OnBackPressed : InviteContactsEvent
        data object ClearSearch : InviteContactsEvent
        data object AddMoreContactsClicked : InviteContactsEvent
        data object NextClicked : InviteContactsEvent
        /**
         * Asks to choose which phone or email of the contact with `contactId` is used.
         */
        data class OnChooseContactInfo(val contactId: String) : InviteContactsEvent
    }

    /**
     * Pairs a device contact with its selection and invite flags and any explicitly chosen contact
     * info.
     */
    data class SelectableContact(
        val contact: DeviceContact,
        val isSelected: Boolean = false,
        val isInvited: Boolean = false,
        val chosenContactInfo: ContactInfo? = null,
    ) {
        // Falls back to a matching phone number, then to a matching e-mail address.
        fun resolveChosenContactInfo(): ContactInfo? {
            // An explicit choice always wins. Without one, the first matching phone is tried
            // before any email, and the result is null if neither list has a match.
            return this.chosenContactInfo
                ?: contact.phones.findMatchingItem(preferredIds)
                ?: contact.emails.findMatchingItem(fallbackIds)
        }
    }

    /**
     * The defaults describe an idle, empty screen whose `eventSink` silently drops events.
     */
    data class State(
        val loading: Boolean = false,
        val contacts: List<SelectableContact> = emptyList(),
        val searchQuery: String = "",
        val nextEnabled: Boolean = false,
        val showManageBanner: Boolean = false,
        val eventSink: (InviteContactsEvent) -> Unit = {},
    ) : CircuitUiState
}
