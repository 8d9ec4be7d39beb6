/*
 * Opens the guest-invite review dialog for the presenter's guests and stores the user's choice. It
 * reads the guests and selected ids from the presenter and turns each guest into a selectable row.
 * It then dispatches the dialog through the effect handler and suspends until a result comes back.
 * Only a Confirmed result replaces presenter.selectedGuestIds.
 */
package unnamed

import st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.reviewguestinvite.ReviewGuestInvitePresenter
import st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.reviewguestinvite.guestlist.ReviewGuestInviteContent
import st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.reviewguestinvite.guestlist.ReviewGuestInviteListScreen
import st.babyli.babylist.model.hostedevents.EventGuest

class ReviewGuestsLoader(
  private val presenter: ReviewGuestInvitePresenter,
) {

  suspend fun load() {
    val guests: List<EventGuest> = presenter.guests
    val selectedIds: Set<String> = presenter.selectedGuestIds

    // A missing contactDisplay becomes "". For example, with selectedIds = {"g1"}, guest "g1" is
    // shown as selected and guest "g2" is not.
    val selectableGuests: List<ReviewGuestInviteListScreen.SelectableGuest> =
      guests.map { guest: EventGuest ->
        ReviewGuestInviteListScreen.SelectableGuest(
          id = guest.id,
          name = guest.name,
          contactDisplay = guest.contactDisplay ?: "",
          isSelected = selectedIds.contains(guest.id),
        )
      }

    val screen = ReviewGuestInviteListScreen(
      guests = ArrayList(selectableGuests),
    )

    // This call suspends until the dialog gives back a result.
    val result = presenter.effectHandler.dispatchDialogEvent(
      ReviewGuestInviteContent(
        screen = screen,
        analyticsLogger = presenter.eventBus,
        trackingSource = presenter.screen.from.value,
      ),
    )

    // Any result other than Confirmed leaves the earlier selection unchanged.
    if (result is ReviewGuestInviteListScreen.Result.Confirmed) {
      // Update selected guests based on user selection
      presenter.selectedGuestIds = result.selectedGuestIds.toSet()
    }
  }
}
