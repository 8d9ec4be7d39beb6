package unnamed

import st.babyli.babylist.utility.EventTracker

/** EventTracker.trackWithTarget's tracking action: sends the "trackWithTarget" event with the values it was given. */
class TrackTargetAction(
    private val tracker: EventTracker,
    private val location: AnalyticsEvents.EventLocation,
    private val targetType: AnalyticsEvents.TargetType?,
) : () -> Unit {
    override fun invoke() {
        tracker.avo.track(
            "trackWithTarget",
            "eventLocation" to location, "targetType" to targetType,
        )
    }
}
