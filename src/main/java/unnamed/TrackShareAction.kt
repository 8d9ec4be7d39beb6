package unnamed

import st.babyli.babylist.utility.EventTracker

/** EventTracker.trackShare's tracking action: sends the "trackShare" event with the values it was given. */
class TrackShareAction(
    private val tracker: EventTracker,
    private val value: String?,
    private val location: AnalyticsEvents.EventLocation,
    private val target: AnalyticsEvents.InteractionTarget,
    private val label: String?,
) : () -> Unit {
    override fun invoke() {
        tracker.avo.track(
            "trackShare",
            "value" to value, "eventLocation" to location, "interactionTarget" to target, "label" to label,
        )
    }
}
