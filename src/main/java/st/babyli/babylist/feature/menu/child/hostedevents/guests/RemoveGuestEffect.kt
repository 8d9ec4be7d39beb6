/*
 * Asks the presenter's guest repository to refresh the guests for the screen's event.
 */
package st.babyli.babylist.feature.menu.child.hostedevents.guests

class RemoveGuestEffect(
  private val presenter: ManageGuestsPresenter,
) {
  suspend fun run() {
    presenter.guestRepo.refreshGuests(presenter.screen.eventId)
  }
}
