/*
 * Sets the presenter's rsvpTrackedState to true, but only when this is not the first load.
 */
package st.babyli.babylist.feature.menu.child.hostedevents.guests

class ShowEmptyStateEffect(
  private val isFirstLoad: Boolean,
  private val presenter: ManageGuestsPresenter,
) {
  suspend fun run() {
    if (!isFirstLoad) presenter.rsvpTrackedState.value = true
  }
}
