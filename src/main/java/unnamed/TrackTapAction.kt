package unnamed

import st.babyli.babylist.utility.EventTracker

/** EventTracker.trackTap's tracking action: sends the "trackTap" event with the values it was given. */
class TrackTapAction(
    private val tracker: EventTracker,
    private val shareOption: ShareOption?,
    private val location: AnalyticsEvents.EventLocation,
) : () -> Unit {
    override fun invoke() {
        tracker.avo.track(
            "trackTap",
            "shareOption" to shareOption, "eventLocation" to location,
        )
    }
}
