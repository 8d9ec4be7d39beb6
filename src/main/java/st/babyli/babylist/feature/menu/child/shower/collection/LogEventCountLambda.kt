/*
 * Reports how many hosted events there are to the event tracker, tagged with the presenter's
 * analytics and the screen's referring location.
 */
package st.babyli.babylist.feature.menu.child.shower.collection

import st.babyli.babylist.model.hostedevents.HostedEvent
import st.babyli.babylist.utility.EventTracker
import unnamed.SetTrackingAction

/**
 * Tracks the number of hosted events the user currently has.
 */
internal class LogEventCountLambda(
  private val presenter: ShowerCollectionPresenter,
  private val events: List<HostedEvent>,
) : suspend () -> Unit {
  /**
   * The count is read from the list given at construction, so it reflects that snapshot and not
   * any later change.
   */
  override suspend fun invoke() {
    // The `!!` requires the screen to have a referring location; an empty list is reported as
    // zero.
    EventTracker.runTracking(
      SetTrackingAction(
        presenter.analytics,
        presenter.screen.referringLocation!!,
        events.size,
      ),
    )
  }
}
