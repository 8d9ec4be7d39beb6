/*
 * Holds one analytics event's values and sends them when it is invoked as a no-argument function,
 * so it can be handed to code that takes a plain callback.
 */
package unnamed

import st.babyli.babylist.utility.EventTracker

/** A product's details opened from the compare-versions overlay, under its label. */
class ReplaceTrackingStub(
    private val analytics: EventTracker,
    private val label: String,
    private val location: AnalyticsEvents.EventLocation,
    private val oldProductId: Int,
    private val oldPrice: Double,
    private val newProductId: Int,
    private val newPrice: Double,
    private val productIds: List<Int>,
    private val transition: AnalyticsEvents.ProductTransition?,
) : () -> Unit {
    /**
     * Each invocation sends the event again; nothing here limits it to one send.
     */
    override fun invoke() {
        // The event name is the literal "ReplaceTrackingStub", and each field goes in as a named
        // property; a null transition is passed along unchanged.
        analytics.avo.track(
            "ReplaceTrackingStub",
            "label" to label, "eventLocation" to location, "oldProductId" to oldProductId, "oldPrice" to oldPrice,
            "newProductId" to newProductId, "newPrice" to newPrice, "productIds" to productIds,
            "productTransition" to transition,
        )
    }
}
