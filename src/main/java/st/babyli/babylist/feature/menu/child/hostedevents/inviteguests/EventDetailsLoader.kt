/*
 * Fetches the event named by the presenter's screen id, then stores it in the presenter's
 * eventDetails state or reports the failure to its errorReporter.
 */
package st.babyli.babylist.feature.menu.child.hostedevents.inviteguests

class EventDetailsLoader(
    private val presenter: InviteGuestsPresenter,
) {
    suspend fun load() {
        presenter.eventRepository
            .fetchEvent(presenter.screen.eventId)
            .onSuccess {
                presenter.eventDetails.value = it
            }.onFailure {
                presenter.errorReporter.showThrowable(it)
            }
    }
}
