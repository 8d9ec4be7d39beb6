package unnamed

import st.babyli.babylist.utility.EventTracker

/**
 * The invitation review ("review and send") was shown for an event with this many guests not yet
 * invited; run through EventTracker.runTracking, so a failing destination never reaches the screen.
 */
class ReviewViewedTracking(
    private val guestCount: Int,
    private val location: AnalyticsEvents.EventLocation,
    private val eventId: String,
    private val analytics: EventTracker,
) : () -> Unit {
    override fun invoke() {
        analytics.avo.track(
            "trackReviewAndSendViewed",
            "eventLocation" to location, "eventId" to eventId, "guestCount" to guestCount,
        )
    }
}
