package unnamed

import st.babyli.babylist.utility.EventTracker

/** EventTracker.trackBrandClick's tracking action: sends the "trackBrandClick" event with the values it was given. */
class AnalyticsSourceEvent(
    private val location: AnalyticsEvents.EventLocation,
    private val name: String,
    private val tracker: EventTracker,
) : () -> Unit {
    override fun invoke() {
        tracker.avo.track(
            "trackBrandClick",
            "eventLocation" to location, "name" to name,
        )
    }
}
