package unnamed

import st.babyli.babylist.utility.EventTracker

/** The live chat opened from the menu at [location]; [menu] names the menu it was opened from. */
class NavTrackingTask(
    private val location: AnalyticsEvents.EventLocation,
    private val menu: String,
    private val tracker: EventTracker,
) : () -> Unit {
    override fun invoke() {
        tracker.avo.track("liveChatOpened", "eventLocation" to location, "menu" to menu)
    }
}
