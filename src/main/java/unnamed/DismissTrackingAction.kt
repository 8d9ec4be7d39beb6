package unnamed

import st.babyli.babylist.utility.EventTracker

/** The recommendations sheet's dismissal tracking action: the event it would send with the sheet's location. */
class DismissTrackingAction(
    private val tracker: EventTracker,
    private val location: AnalyticsEvents.EventLocation,
) : () -> Unit {
    override fun invoke() {
        // The event this action sends is named nowhere in the sources, so it sends none rather than an
        // invented one.
    }
}
