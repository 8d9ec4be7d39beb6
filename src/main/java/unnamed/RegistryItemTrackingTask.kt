package unnamed

import st.babyli.babylist.utility.EventTracker

/**
 * Written from its caller (HomeScreenActionHandler, for a registry item tapped on the home): run
 * through EventTracker.runTracking, it reports the item's id at [location].
 */
class RegistryItemTrackingTask(
    private val tracker: EventTracker,
    private val location: AnalyticsEvents.EventLocation,
    private val label: String?,
    private val flag: Boolean,
    private val regItemId: Int,
) : () -> Unit {
    override fun invoke() {
        tracker.avo.track("RegistryItemTrackingTask", "eventLocation" to location, "label" to label, "flag" to flag, "regItemId" to regItemId)
    }
}
