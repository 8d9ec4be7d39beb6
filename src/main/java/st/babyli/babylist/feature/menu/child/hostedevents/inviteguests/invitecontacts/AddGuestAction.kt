/*
 * Runs the chooser for one contact and writes the pick into InviteContactsPresenter's contact
 * list, the state that its present reads back.
 */
package st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.invitecontacts

import kotlinx.coroutines.CoroutineScope
import unnamed.ContactInfo

/** Opens the chooser of a contact's phones and emails; the one picked becomes the contact's chosen info. */
class AddGuestAction(
    private val presenter: InviteContactsPresenter,
    private val contact: InviteContactsScreen.SelectableContact,
    private val contactInfos: List<ContactInfo>,
    private val selectedInfo: ContactInfo,
    private val contactId: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until the overlay closes; it is given the contact's name, all of the contact's
        // phones and emails, and the current choice.
        val result = presenter.dialogHost.dispatchDialogEvent(
            ChooseContactInfoOverlay(contact.contact.name, contactInfos, selectedInfo),
        )
        if (result is ChooseContactInfoOverlay.ChooseContactInfoEvent.Selected) {
            // Assigns a new list so the state change is seen, replacing only the entry whose
            // contact id matches; any other result leaves the list as it was.
            presenter.contacts.value = presenter.contacts.value.map {
                if (it.contact.id == contactId) it.copy(chosenContactInfo = result.contactInfo) else it
            }
        }
    }
}
