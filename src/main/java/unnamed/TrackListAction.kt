/*
 * Stores a list interaction's values and sends them as one trackList event, keyed by fixed names,
 * each time it is invoked.
 */
package unnamed

import st.babyli.babylist.utility.EventTracker

/** EventTracker.trackList's tracking action: sends the "trackList" event with the values it was given. */
class TrackListAction(
    private val tracker: EventTracker,
    private val productInfo: ListProductInfo?,
    private val location: AnalyticsEvents.EventLocation,
    private val eventType: AnalyticsEvents.EventType,
    private val target: AnalyticsEvents.InteractionTarget,
    private val catalogType: AnalyticsEvents.CatalogType?,
    private val items: List<Any>?,
) : () -> Unit {
    override fun invoke() {
        // target goes out as interactionTarget and location as eventLocation. productInfo,
        // catalogType and items may be null and are then sent as null.
        tracker.avo.track(
            "trackList",
            "productInfo" to productInfo, "eventLocation" to location, "eventType" to eventType,
            "interactionTarget" to target, "catalogType" to catalogType, "items" to items,
        )
    }
}
