/*
 * Sends one analytics event each time the function is invoked, carrying the section label, the
 * location, both products' ids and prices, and the optional transition.
 */
package unnamed

import st.babyli.babylist.utility.EventTracker

/** A section of the compare-versions overlay (the specs) opened, under its label. */
class SectionTracking(
    private val oldPrice: Double,
    private val newPrice: Double,
    private val newProductId: Int,
    private val oldProductId: Int,
    private val location: AnalyticsEvents.EventLocation,
    private val transition: AnalyticsEvents.ProductTransition?,
    private val label: String,
    private val analytics: EventTracker,
) : () -> Unit {
    override fun invoke() {
        // Old and new values go out as separate named pairs. The constructor lists the prices
        // old-then-new but the ids new-then-old, so callers must match that order or the report
        // comes out reversed.
        analytics.avo.track(
            "SectionTracking",
            "label" to label, "eventLocation" to location, "oldProductId" to oldProductId, "oldPrice" to oldPrice,
            "newProductId" to newProductId, "newPrice" to newPrice, "productTransition" to transition,
        )
    }
}
