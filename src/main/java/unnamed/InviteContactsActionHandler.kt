/*
 * Turns each invite-contacts screen event into a change on the presenter. It writes to the
 * presenter's search query and contact list holders, pops the navigator, or launches an action in
 * the given scope. The selection step builds guests from the contacts marked as selected. The
 * loading flag is raised before the invite action is launched.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import st.babyli.babylist.api.model.NewEventGuest
import st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.invitecontacts.AddGuestAction
import st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.invitecontacts.InviteContactsPresenter
import st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.invitecontacts.InviteContactsScreen
import st.babyli.babylist.utility.EventTracker

class InviteContactsActionHandler(
    @JvmField val viewModel: InviteContactsPresenter,
    @JvmField val scope: CoroutineScope,
    @JvmField val onDone: () -> Unit,
) : (InviteContactsScreen.InviteContactsEvent) -> Unit {
    override fun invoke(event: InviteContactsScreen.InviteContactsEvent) {
        // Both state holders are read once, so every branch below works on the same two holder
        // objects.
        val searchQuery = viewModel.searchQuery
        val contacts = viewModel.contacts
        when (event) {
            InviteContactsScreen.InviteContactsEvent.AddMoreContactsClicked -> {
                // The tracker runs before onDone, so the event is recorded even if onDone leaves
                // the screen.
                EventTracker.runTracking(
                    ItemQuantityUpdatedTracker(viewModel.eventTracker, viewModel.screen.eventId))
                onDone()
            }
            InviteContactsScreen.InviteContactsEvent.ClearSearch -> searchQuery.value = ""
            InviteContactsScreen.InviteContactsEvent.NextClicked -> {
                // Only selected contacts that resolve to a chosen info become guests, and the rest
                // are dropped. An email choice fills the second argument and leaves the third
                // null. A phone choice does the reverse.
                val guests = contacts.value
                    .filter { it.isSelected }
                    .mapNotNull { selectedContact ->
                        val selectedInfo = selectedContact.resolveChosenContactInfo()
                        if (selectedInfo != null) NewEventGuest(
                            selectedContact.contact.name,
                            (selectedInfo as? ContactInfo.EmailContact)?.value,
                            (selectedInfo as? ContactInfo.PhoneContact)?.value)
                        else null
                    }
                // The flag is set on this thread before the coroutine starts, so the UI shows
                // loading at once.
                viewModel.isLoading.value = true
                scope.launch(block = InviteGuestsAction(viewModel, guests))
            }
            InviteContactsScreen.InviteContactsEvent.OnBackPressed -> viewModel.navigator.pop()
            is InviteContactsScreen.InviteContactsEvent.OnChooseContactInfo -> {
                val contactId = event.contactId
                // find returns the first contact with this id. If none matches, the result is null
                // and nothing is launched.
                val selectedContact = contacts.value.find { it.contact.id == contactId }
                val selectableInfos = selectedContact?.contact
                    ?.let { it.phones + it.emails }
                    .orEmpty()
                val selectedInfo = selectedContact?.resolveChosenContactInfo()
                // The action runs only when the contact has more than one phone and email in
                // total. For example, one phone plus one email gives 2 and launches it, while a
                // single email gives 1 and does nothing.
                if (selectableInfos.size > 1 && selectedContact != null && selectedInfo != null)
                    scope.launch(
                        block = AddGuestAction(viewModel, selectedContact, selectableInfos, selectedInfo, contactId))
            }
            is InviteContactsScreen.InviteContactsEvent.OnToggleContact -> {
                // A new list is assigned rather than mutated, so observers of the holder see a
                // changed value. Every contact with the matching id has its selection flipped.
                contacts.value = contacts.value.map {
                    if (it.contact.id == event.contactId) it.copy(isSelected = !it.isSelected) else it
                }
            }
            is InviteContactsScreen.InviteContactsEvent.SearchQueryChanged -> {
                searchQuery.value = event.query
            }
            else -> Unreachable.fail()
        }
    }
}
