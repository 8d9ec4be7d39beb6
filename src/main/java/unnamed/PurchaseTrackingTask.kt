package unnamed

import st.babyli.babylist.utility.EventTracker

/**
 * The tracking action of a purchase marked on an item: sends the "trackPurchase" event with who
 * purchased it, the item and the quantity.
 */
class PurchaseTrackingTask(
    private val tracker: EventTracker,
    private val attribution: EventTracker.Provider2.PurchaseAttribution,
    private val regItemId: Int,
    private val eventType: AnalyticsEvents.EventType,
    private val quantity: Int,
) : () -> Unit {
    override fun invoke() {
        tracker.avo.track(
            "trackPurchase",
            "purchaseAttribution" to attribution.label, "itemId" to regItemId,
            "eventType" to eventType, "quantity" to quantity,
        )
    }
}
