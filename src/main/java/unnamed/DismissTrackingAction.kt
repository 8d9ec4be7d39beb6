package unnamed

import st.babyli.babylist.utility.EventTracker

/** The recommendations sheet's dismissal tracking action: sends "trackRecommendationsDismissed" with the sheet's location. */
class DismissTrackingAction(
    private val tracker: EventTracker,
    private val location: AnalyticsEvents.EventLocation,
) : () -> Unit {
    override fun invoke() {
        tracker.avo.track("trackRecommendationsDismissed", "eventLocation" to location)
    }
}
