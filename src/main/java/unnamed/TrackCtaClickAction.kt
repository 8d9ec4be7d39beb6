package unnamed

import st.babyli.babylist.utility.EventTracker

/** EventTracker.trackCtaClick's tracking action: sends the "trackCtaClick" event with the values it was given. */
class TrackCtaClickAction(
    private val tracker: EventTracker,
    private val shareOption: ShareOption?,
    private val location: AnalyticsEvents.EventLocation,
) : () -> Unit {
    override fun invoke() {
        tracker.avo.track(
            "trackCtaClick",
            "shareOption" to shareOption, "eventLocation" to location,
        )
    }
}
