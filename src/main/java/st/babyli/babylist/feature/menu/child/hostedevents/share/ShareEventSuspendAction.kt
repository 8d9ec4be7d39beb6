/*
 * Suspends while EventTracker.runTracking runs a ProfileTrackingAction. The action is built from
 * the presenter screen's from and eventId values and the presenter's dispatcher, so it must be
 * called from a coroutine.
 */
package st.babyli.babylist.feature.menu.child.hostedevents.share

import st.babyli.babylist.utility.EventTracker
import unnamed.ProfileTrackingAction

internal class ShareEventSuspendAction(
    private val holder: ShareEventPresenter,
) {
    suspend operator fun invoke() {
        EventTracker.runTracking(
            ProfileTrackingAction(
                holder.screen.from,
                holder.screen.eventId,
                holder.dispatcher,
            ),
        )
    }
}
