package st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.addguest

import st.babyli.babylist.utility.EventTracker
import unnamed.AnalyticsEvents

/**
 * The add-guest screen was shown for an event; run through EventTracker.runTracking, so a failing
 * destination never reaches the screen.
 */
class AddGuestViewedEvent(
    private val analytics: EventTracker,
    private val location: AnalyticsEvents.EventLocation,
    private val eventId: String,
    private val addMethod: AnalyticsEvents.AddMethod,
) : () -> Unit {
    override fun invoke() {
        analytics.avo.track(
            "trackAddGuestViewed",
            "eventLocation" to location, "eventId" to eventId, "addMethod" to addMethod,
        )
    }
}

/**
 * Guests were added to an event: how many, and how they were entered.
 */
class AddGuestSubmittedEvent(
    private val analytics: EventTracker,
    private val location: AnalyticsEvents.EventLocation,
    private val addMethod: AnalyticsEvents.AddMethod,
    private val eventId: String,
    private val addedCount: Int,
) : () -> Unit {
    override fun invoke() {
        analytics.avo.track(
            "trackAddGuestSubmitted",
            "eventLocation" to location, "addMethod" to addMethod, "eventId" to eventId,
            "addedCount" to addedCount,
        )
    }
}
