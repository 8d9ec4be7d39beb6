package unnamed

import st.babyli.babylist.utility.EventTracker

/**
 * Written from its caller (HomeScreenActionHandler, for the transfer-registry tiles): run through
 * EventTracker.runTracking, it reports [value] at [location].
 */
class LocationTrackingTask(
    private val value: Int,
    private val tracker: EventTracker,
    private val location: AnalyticsEvents.EventLocation,
) : () -> Unit {
    override fun invoke() {
        tracker.avo.track("LocationTrackingTask", "eventLocation" to location, "value" to value)
    }
}
