package unnamed

import st.babyli.babylist.utility.EventTracker

/** EventTracker.trackAction's tracking action: sends the "trackAction" event with the values it was given. */
class TrackActionAction(
    private val tracker: EventTracker,
    private val location: AnalyticsEvents.EventLocation,
    private val eventType: AnalyticsEvents.EventType?,
    private val loadState: AnalyticsEvents.AuthMethod,
    private val index: Int?,
) : () -> Unit {
    override fun invoke() {
        tracker.avo.track(
            "trackAction",
            "eventLocation" to location, "eventType" to eventType, "loadState" to loadState, "index" to index,
        )
    }
}
