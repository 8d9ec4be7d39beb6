package unnamed

import st.babyli.babylist.utility.EventTracker

/** The cart details' tracking action for the cart viewed, with its subtotal and products. */
class CartViewedEvent(
    private val tracker: EventTracker,
    private val subtotal: Double,
    private val products: List<AnalyticsCartItem>,
) : () -> Unit {
    override fun invoke() {
        tracker.avo.track(
            "trackCartViewed",
            "subtotal" to subtotal, "productIds" to products.map { it.productId },
            "quantities" to products.map { it.quantity }, "prices" to products.map { it.price },
        )
    }
}
