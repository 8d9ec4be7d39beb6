package unnamed

import st.babyli.babylist.model.registry.RegItem
import st.babyli.babylist.utility.EventTracker

/**
 * The recommendations sheet's shown tracking action: the event it would send with the added
 * item, its recommended product ids and model version, and the sheet's location.
 */
class RegItemShownTracking(
    private val tracker: EventTracker,
    private val item: RegItem,
    private val location: AnalyticsEvents.EventLocation,
) : () -> Unit {
    override fun invoke() {
        // The event this action sends is named nowhere in the sources, so it sends none rather than an
        // invented one.
    }
}
