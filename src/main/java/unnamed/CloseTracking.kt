package unnamed

import st.babyli.babylist.utility.EventTracker

/**
 * The compare-versions overlay closed without a choice: the old product and price against the new
 * product and its price (null while it had not loaded).
 */
class CloseTracking(
    private val analytics: EventTracker,
    private val location: AnalyticsEvents.EventLocation,
    private val oldProductId: Int,
    private val oldPrice: Double,
    private val newProductId: Int,
    private val newPrice: Double?,
    private val transition: AnalyticsEvents.ProductTransition?,
) : () -> Unit {
    override fun invoke() {
        analytics.avo.track(
            "CloseTracking",
            "eventLocation" to location, "oldProductId" to oldProductId, "oldPrice" to oldPrice,
            "newProductId" to newProductId, "newPrice" to newPrice, "productTransition" to transition,
        )
    }
}
