package unnamed

import st.babyli.babylist.utility.EventTracker

/** EventTracker.trackLabeled's tracking action: sends the "trackLabeled" event with the values it was given. */
class AnalyticsScreenEvent(
    private val tracker: EventTracker,
    private val label: String?,
    private val value: Any?,
    private val detail: String?,
) : () -> Unit {
    override fun invoke() {
        tracker.avo.track(
            "trackLabeled",
            "label" to label, "value" to value, "detail" to detail,
        )
    }
}
