package unnamed

import st.babyli.babylist.utility.EventTracker

/** EventTracker.trackNavClick's tracking action: sends the "trackNavClick" event with the values it was given. */
class TrackNavClickAction(
    private val tracker: EventTracker,
    private val navItem: NavItem,
    private val location: AnalyticsEvents.EventLocation,
) : () -> Unit {
    override fun invoke() {
        tracker.avo.track(
            "trackNavClick",
            "navItem" to navItem, "eventLocation" to location,
        )
    }
}
