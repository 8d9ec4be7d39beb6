/*
 * Shows the invite-guests overlay for the presenter's event and suspends until it returns a
 * choice. It then navigates to the add-guest or invite-contacts screen for the same event id. Any
 * other result leaves navigation unchanged.
 */
package unnamed

import st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.InviteGuestsOverlay
import st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.InviteGuestsScreen
import st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.addguest.AddGuestScreen
import st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.invitecontacts.InviteContactsScreen
import st.babyli.babylist.feature.menu.child.hostedevents.invitereview.HostInviteReviewPresenter

class InviteGuestsNavigator(val presenter: HostInviteReviewPresenter) {
    suspend operator fun invoke() {
        val nav = presenter.navigator
        val screen = presenter.screen
        val overlayHost = presenter.collectionPicker
        // The overlay is told that it was opened from the invite preview location.
        val overlay = InviteGuestsOverlay(screen.eventId, AnalyticsEvents.EventLocation.INVITE_PREVIEW)
        // Suspends until the overlay returns.
        val result = overlayHost.dispatchDialogEvent(overlay)
        if (result == InviteGuestsScreen.InviteGuestsNavEvent.GoToAddGuest) {
            nav.goTo(AddGuestScreen(screen.eventId))
        } else if (result == InviteGuestsScreen.InviteGuestsNavEvent.GoToInviteContacts) {
            nav.goTo(InviteContactsScreen(screen.eventId))
        }
    }
}
