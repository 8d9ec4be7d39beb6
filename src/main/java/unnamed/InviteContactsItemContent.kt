/*
 * Renders the row for one contact index. Invited contacts get an InvitedContactRow with no
 * handlers; all others get a ContactRow with select and remove handlers bound to that contact.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.invitecontacts.ContactRow
import st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.invitecontacts.InvitedContactRow
import st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.invitecontacts.InviteContactsScreen
import st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.invitecontacts.OnContactRemoved
import st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.invitecontacts.OnContactSelected

class InviteContactsItemContent(
    private val contacts: List<InviteContactsScreen.SelectableContact>,
    private val callbacks: InviteContactsScreen.State
) {
    @Composable
    fun invoke(span: ValueProvider, index: Int) {
        // Index must be within contacts, or the list lookup throws IndexOutOfBoundsException.
        val contact = contacts[index]
        if (contact.isInvited) {
            InvitedContactRow(contact)
        } else {
            // Remembered under callbacks and contact, so recompositions reuse the same handler
            // object until either key changes.
            val onSelected = remember(callbacks, contact) {
                OnContactSelected(callbacks, contact)
            }
            val onRemoved = remember(callbacks, contact) {
                OnContactRemoved(callbacks, contact)
            }
            ContactRow(contact, onSelected, onRemoved)
        }
    }
}
