/*
 * Holds the invite-contacts screen's search text, contact list and loading flag as fields, so
 * AddGuestAction and the action handler can change them directly. Each load syncs all contacts
 * from the contact manager, keeps the entries already shown and adds new ones with a default
 * chosen phone or email. Returning from the contact picker refreshes the source and bumps a
 * counter that reruns the load.
 */
package st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.invitecontacts

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import st.babyli.babylist.utility.EventTracker
import unnamed.ContactPickerHandler
import unnamed.ContactSyncManager
import unnamed.DialogHost
import unnamed.ErrorReporter
import unnamed.GuestListRepository
import unnamed.InviteContactsActionHandler

/**
 * The device's contacts (the app's contacts manager) to pick guests from: search by name, select,
 * choose a contact's phone or email, and Next adds the selected as the event's guests.
 */
class InviteContactsPresenter(
    val screen: InviteContactsScreen,
    val navigator: Navigator,
    val contactSource: ContactSyncManager,
    val guestRepository: GuestListRepository,
    val contactPicker: ContactPickerHandler,
    val errorReporter: ErrorReporter,
    val dialogHost: DialogHost,
    val eventTracker: EventTracker,
) : Presenter<InviteContactsScreen.State> {
    val searchQuery: MutableState<String> = mutableStateOf("")
    val contacts: MutableState<List<InviteContactsScreen.SelectableContact>> = mutableStateOf(emptyList())
    val isLoading: MutableState<Boolean> = mutableStateOf(false)
    /**
     * Used only as a key: each increment restarts the load effect.
     */
    private val reloadCount: MutableState<Int> = mutableStateOf(0)

    @Composable
    override fun present(): InviteContactsScreen.State {
        dialogHost.init()
        val scope = rememberCoroutineScope()
        // Add more contacts opens the contact picker again; what it adds is listed on return.
        val launchContactPicker = contactPicker.rememberContactPickerLauncher {
            contactSource.refresh()
            reloadCount.value++
        }
        // Keyed on the counter, so the load runs on first composition and again after each return
        // from the picker.
        LaunchedEffect(reloadCount.value) {
            isLoading.value = true
            contactSource.syncAll()
                .onSuccess { list ->
                    val previous = contacts.value
                    // An equal contact keeps its previous entry, with its selection and chosen
                    // info; a new contact gets resolveChosenContactInfo's pick.
                    contacts.value = list.map { contact ->
                        previous.firstOrNull { it.contact == contact }
                            ?: InviteContactsScreen.SelectableContact(contact).let { it.copy(chosenContactInfo = it.resolveChosenContactInfo()) }
                    }
                }
                .onFailure { errorReporter.showThrowable(it) }
            // Cleared after a success or a reported failure alike.
            isLoading.value = false
        }
        val query = searchQuery.value.trim()
        // Search narrows only the list shown, while Next is enabled by any selected contact, even
        // one the query hides.
        return InviteContactsScreen.State(
            loading = isLoading.value,
            contacts = contacts.value.filter { query.isEmpty() || it.contact.name.contains(query, ignoreCase = true) },
            searchQuery = searchQuery.value,
            nextEnabled = contacts.value.any { it.isSelected },
            showManageBanner = contactSource.isNewApi,
            eventSink = InviteContactsActionHandler(this, scope, launchContactPicker),
        )
    }

    /**
     * Lets the screen's presenter factory build one presenter per screen and navigator.
     */
    fun interface Factory {
        fun create(screen: InviteContactsScreen, navigator: Navigator): InviteContactsPresenter
    }
}
