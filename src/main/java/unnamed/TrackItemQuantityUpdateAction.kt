/*
 * Sends a quantity-change event when invoked, spreading the stored ItemQuantity over five separate
 * keys beside the location.
 */
package unnamed

import st.babyli.babylist.utility.EventTracker

/** EventTracker.trackQuantityUpdate's tracking action: sends the "trackQuantityUpdate" event. */
class TrackItemQuantityUpdateAction(
    private val tracker: EventTracker,
    private val quantity: ItemQuantity?,
    private val location: AnalyticsEvents.EventLocation,
) : () -> Unit {
    override fun invoke() {
        // When quantity is null, all five item keys carry null, while eventLocation is still sent.
        tracker.avo.track(
            "trackQuantityUpdate",
            "action" to quantity?.action, "itemId" to quantity?.itemId, "itemName" to quantity?.itemName,
            "itemType" to quantity?.itemType, "brandName" to quantity?.brandName, "eventLocation" to location,
        )
    }
}
