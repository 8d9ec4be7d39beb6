/*
 * Sets the shared loading state to true while the presenter refreshes the event's guests, and back
 * to false once the refresh call returns.
 */
package st.babyli.babylist.feature.menu.child.hostedevents.guests

import androidx.compose.runtime.MutableState

class SetLoadingDuringRefreshEffect(
  private val loadingState: MutableState<Boolean>,
  private val presenter: ManageGuestsPresenter,
) {
  suspend fun run() {
    loadingState.value = true
    presenter.guestRepo.refreshGuests(presenter.screen.eventId)
    loadingState.value = false
  }
}
