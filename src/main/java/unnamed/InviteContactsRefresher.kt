/*
 * On dispose, launches a GuestSourceTask for the owner's guest source, passing that source's
 * context.
 */
package unnamed

class InviteContactsRefresher(
    private val owner: st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.invitecontacts.InviteContactsController
) : DisposableAction {
    override fun dispose() {
        val guestSource = owner.guestSource
        Coroutines.launch(guestSource.context, null, null, GuestSourceTask(guestSource, null), 3)
    }
}
