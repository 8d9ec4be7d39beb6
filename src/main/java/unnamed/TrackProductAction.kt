/*
 * Captures a product event's values and sends them as one trackProductEvent when invoked. Every
 * value is fixed at construction except the index, which lives in a Ref.ObjectRef holder. Whatever
 * the holder contains at call time is sent, so code keeping the holder can set the index after
 * this action is built.
 */
package unnamed

import kotlin.jvm.internal.Ref
import st.babyli.babylist.utility.EventTracker

/**
 * EventTracker.trackProductEvent's tracking action: sends the "trackProductEvent" event with the
 * values it was given; the index is read from its holder when the event is sent.
 */
class TrackProductAction(
    private val tracker: EventTracker,
    private val selected: Boolean?,
    private val index: Ref.ObjectRef<Int?>,
    private val position: Int,
    private val trackingItem: TrackingItem?,
    private val location: AnalyticsEvents.EventLocation,
    private val eventType: AnalyticsEvents.EventType?,
    private val amount: Double,
    private val placement: AnalyticsEvents.AdPlacement?,
    private val extraLabel: String?,
    private val attributes: List<AnalyticsEvents.ProductAttribute>?,
    private val firstLabel: String?,
    private val secondLabel: String?,
    private val thirdLabel: String?,
    private val fourthLabel: String?,
) : () -> Unit {
    override fun invoke() {
        // index.element is read here, not in the constructor. If the holder is set to 3 after
        // construction, the event sends index 3; if it still holds null, the event sends null.
        tracker.avo.track(
            "trackProductEvent",
            "selected" to selected, "index" to index.element, "position" to position,
            "trackingItem" to trackingItem, "eventLocation" to location, "eventType" to eventType,
            "amount" to amount, "placement" to placement, "extraLabel" to extraLabel,
            "attributes" to attributes, "firstLabel" to firstLabel, "secondLabel" to secondLabel,
            "thirdLabel" to thirdLabel, "fourthLabel" to fourthLabel,
        )
    }
}
