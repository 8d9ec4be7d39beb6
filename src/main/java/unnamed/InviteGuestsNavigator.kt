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
        val overlayHost = presenter.overlayHost
        val overlay = InviteGuestsOverlay(AnalyticsEvents.EventLocation.INVITE_PREVIEW, screen.eventId)
        // Suspends until the overlay returns; the cast throws if the result is not an
        // InviteGuestsScreen.Result.
        val result = overlayHost.show(overlay) as InviteGuestsScreen.Result
        // Both screens get the same event id; any other result leaves navigation unchanged.
        if (result == InviteGuestsScreen.Result.AddGuest) {
            nav.goTo(AddGuestScreen(screen.eventId))
        } else if (result == InviteGuestsScreen.Result.InviteContacts) {
            nav.goTo(InviteContactsScreen(screen.eventId))
        }
    }
}
