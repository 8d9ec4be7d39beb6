/*
 * When invoked, sends one trackCartItem event through the tracker's avo, built from the cart
 * item's product id, quantity and price together with the event type, its location and the
 * fulfillment types.
 */
package unnamed

import st.babyli.babylist.utility.EventTracker

/** CartManager's tracking action for a cart item removed or its quantity changed. */
class CartItemTracking(
    private val tracker: EventTracker,
    private val cartItem: AnalyticsCartItem,
    private val location: AnalyticsEvents.EventLocation,
    private val name: AnalyticsEvents.EventType,
    private val fulfillmentTypes: List<AnalyticsEvents.CartStore>?,
) : () -> Unit {
    override fun invoke() {
        // fulfillmentTypes may be null and is passed on as it is.
        tracker.avo.track(
            "trackCartItem",
            "eventType" to name, "productId" to cartItem.productId, "quantity" to cartItem.quantity,
            "price" to cartItem.price, "eventLocation" to location, "fulfillmentTypes" to fulfillmentTypes,
        )
    }
}
