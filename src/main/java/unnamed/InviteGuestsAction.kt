package unnamed

import kotlinx.coroutines.CoroutineScope
import st.babyli.babylist.api.model.NewEventGuest
import st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.invitecontacts.InviteContactsPresenter

/** Adds the picked contacts as the event's guests; on success the screen closes, a failure is shown. */
class InviteGuestsAction(
    private val presenter: InviteContactsPresenter,
    private val guests: List<NewEventGuest>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        presenter.guestRepository.addGuests(presenter.screen.eventId, guests)
            .onSuccess { presenter.navigator.pop() }
            .onFailure { presenter.errorReporter.showThrowable(it) }
        presenter.isLoading.value = false
    }
}
