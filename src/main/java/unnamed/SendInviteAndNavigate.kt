/*
 * Hands an invite-guests overlay for the review step to the presenter's effect handler and routes
 * on the answer. A GoToAddGuest answer pushes the add-guest screen and GoToInviteContacts pushes
 * the invite-contacts screen, both for the same event id. Any other answer leaves the back stack
 * unchanged.
 */
package unnamed

import st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.InviteGuestsOverlay
import st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.InviteGuestsScreen
import st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.addguest.AddGuestScreen
import st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.invitecontacts.InviteContactsScreen
import st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.reviewguestinvite.ReviewGuestInvitePresenter
import unnamed.AnalyticsEvents.EventLocation

/**
 * Shows the invite guests overlay from the review step and opens the screen picked there.
 */
internal class SendInviteAndNavigate(
    private val presenter: ReviewGuestInvitePresenter
) {
    suspend fun sendAndNavigate() {
        // The back stack and screen are read once, before the overlay is dispatched, and reused
        // after it returns.
        val backstack = presenter.backStack
        val screen = presenter.screen
        val nav = presenter.effectHandler.dispatchDialogEvent(
            InviteGuestsOverlay(
                from = EventLocation.REVIEW_AND_SEND,
                eventId = screen.eventId
            )
        )
        when (nav) {
            InviteGuestsScreen.InviteGuestsNavEvent.GoToAddGuest -> {
                backstack.goTo(AddGuestScreen(screen.eventId))
            }
            InviteGuestsScreen.InviteGuestsNavEvent.GoToInviteContacts -> {
                backstack.goTo(InviteContactsScreen(screen.eventId))
            }
            else -> Unit
        }
    }
}
