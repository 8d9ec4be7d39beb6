/*
 * Holds one cart line's immutable data: product identity, quantity with its purchase cap,
 * availability, display text and images, price display and an optional applied offer. Optional
 * flags, media and offer default to false, null or empty, so callers supply only what they know.
 */
package st.babyli.babylist.model.cart

import st.babyli.babylist.model.catalog.CatalogCallout
import st.babyli.babylist.model.user.CartPriceDisplay

// Represents one line item in the cart.
data class BabylistCartItem(
    val id: Int,
    val uuid: String,
    val productId: Int,
    val quantity: Int,
    val purchaseQuantityLimit: Int = DEFAULT_PURCHASE_LIMIT,
    val isAvailable: Boolean,
    val title: String,
    val hasShippingSurcharge: Boolean = false,
    val isEligibleForRegistryDiscount: Boolean = false,
    val isFsaHsaEligible: Boolean = false,
    val allowsAvailabilitySubscription: Boolean = false,
    val callouts: List<CatalogCallout> = emptyList(),
    val imageThumbnailUrl: String? = null,
    val imageUrl: String? = null,
    val cartPriceDisplay: CartPriceDisplay? = null,
    val extendedDeliveryTimeMessage: String? = null,
    val appliedOffer: AppliedOffer? = null,
) {
    /**
     * Pairs an offer type with the final price and discount amount it yields; messaging may be
     * null.
     */
    data class AppliedOffer(
        val type: CartOffers.Type,
        val finalPrice: Double,
        val discountAmount: Double,
        val messaging: String?,
    )

    companion object {
        /**
         * Used as purchaseQuantityLimit when a caller omits it.
         */
        const val DEFAULT_PURCHASE_LIMIT = 10
    }
}
