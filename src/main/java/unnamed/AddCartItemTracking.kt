/*
 * Holds the details of one add-to-cart. Nothing is sent until the object is invoked as a
 * no-argument function, which reports everything as a single "addToCart" event through the
 * tracker's avo client.
 */
package unnamed

import st.babyli.babylist.model.cart.BabylistCartItem
import st.babyli.babylist.utility.EventTracker

/** CartManager.addToCart's tracking action: the item added, with the cart total after it. */
class AddCartItemTracking(
    private val tracker: EventTracker,
    private val cartItem: BabylistCartItem,
    private val listingPosition: Int?,
    private val location: AnalyticsEvents.EventLocation,
    private val quantity: Int,
    private val cartTotal: Double,
    private val fulfillmentTypes: List<AnalyticsEvents.CartStore>?,
    private val listingId: String?,
    private val saleTypes: List<AnalyticsEvents.SaleType>,
) : () -> Unit {
    override fun invoke() {
        // The price comes from the item's cart price display and is null when there is no such
        // display.
        tracker.avo.track(
            "addToCart",
            "productId" to cartItem.productId, "productName" to cartItem.title,
            "price" to cartItem.cartPriceDisplay?.price, "quantity" to quantity, "cartTotal" to cartTotal,
            "eventLocation" to location, "listingId" to listingId, "listingPosition" to listingPosition,
            "fulfillmentTypes" to fulfillmentTypes, "saleTypes" to saleTypes,
        )
    }
}
