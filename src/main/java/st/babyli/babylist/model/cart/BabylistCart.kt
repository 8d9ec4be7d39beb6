/*
 * Holds a cart snapshot: its items plus registry discount, offer and savings figures. The private
 * item list is exposed as is through cartItems, and through availability filters that build a new
 * list on every access. The available quantity total and discount eligibility are computed once in
 * init from the available items. Lookups by product id, given directly or through a registry item,
 * return the first matching item.
 */
package st.babyli.babylist.model.cart

import st.babyli.babylist.model.registry.RegItem

data class BabylistCart(
    private val items: List<BabylistCartItem> = emptyList(),
    val isRegistryDiscountApplied: Boolean = false,
    val isEligibleForRegistryDiscount: Boolean = false,
    val registryDiscountUsageMessage: String? = null,
    val registryDiscountSavings: Double = 0.0,
    val callouts: List<BabylistCartCallout> = emptyList(),
    val offersSummary: OffersSummary = OffersSummary(),
    val totalSavings: Double = 0.0,
    val appliedTotal: Double = 0.0,
) {

    val cartItems: List<BabylistCartItem>
        get() = items

    /**
     * Sum of quantities, not of distinct items; for example, two available items with quantities 2
     * and 3 give 5.
     */
    val availableItemCount: Int

    val availableItems: List<BabylistCartItem>
        get() = items.filter { it.isAvailable }

    val unavailableItems: List<BabylistCartItem>
        get() = items.filter { !it.isAvailable }

    val hasDiscountEligibleItems: Boolean


    init {
        availableItemCount = availableItems.sumOf { it.quantity }

        // Whether any available item is eligible for registry discount
        hasDiscountEligibleItems = availableItems.any { it.isEligibleForRegistryDiscount }
    }


    /**
     * Ids of zero or below return null without searching; otherwise the first item with that id,
     * or null.
     */
    fun findItemInCart(productId: Int): BabylistCartItem? {
        return if (productId > 0) {
            items.find { it.productId == productId }
        }
        else {
            null
        }
    }

    fun findItemInCart(regItem: RegItem): BabylistCartItem? {
        return findItemInCart(regItem.productId)
    }

    data class OffersSummary(
        val appliedOffersCount: Int = 0,
        val availableOffersCount: Int = 0,
        val offersSavings: Double = 0.0,
        val availableOffers: List<SummaryAvailableOffer> = emptyList()
    )

    data class SummaryAvailableOffer(
        val type: String,
        val code: String?,
    )
}
