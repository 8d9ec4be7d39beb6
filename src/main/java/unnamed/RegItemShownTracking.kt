package unnamed

import st.babyli.babylist.model.registry.RegItem
import st.babyli.babylist.utility.EventTracker

/**
 * The recommendations sheet's shown tracking action: sends "trackRecommendationsShown" with the added
 * item, its recommended product ids and model version, and the sheet's location.
 */
class RegItemShownTracking(
    private val tracker: EventTracker,
    private val item: RegItem,
    private val location: AnalyticsEvents.EventLocation,
) : () -> Unit {
    override fun invoke() {
        tracker.avo.track(
            "trackRecommendationsShown",
            "itemId" to item.id, "productIds" to item.addNextRecommendation.productIds,
            "modelVersion" to item.addNextRecommendation.modelVersion, "eventLocation" to location,
        )
    }
}
