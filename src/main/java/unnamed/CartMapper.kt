/*
 * Converts API cart responses into the app's cart model. toBabylistCart maps the cart-level
 * fields, callouts and offer summary, and hands each item to toCartItem. toCartItem builds the
 * item's price display and applied offer, and returns null for items without product data, so
 * those items are dropped from the cart. Missing optional values are filled through orEmpty,
 * orFalse and orZero instead of failing.
 */
package unnamed

import st.babyli.babylist.api.model.ApiBabylistCart
import st.babyli.babylist.api.model.ApiBabylistCartItem
import st.babyli.babylist.api.model.ApiCartCallout
import st.babyli.babylist.api.model.ApiSaleAttributes
import st.babyli.babylist.api.model.ApiSaleCallout
import st.babyli.babylist.model.cart.BabylistCart
import st.babyli.babylist.model.cart.BabylistCartCallout
import st.babyli.babylist.model.cart.BabylistCartItem
import st.babyli.babylist.model.user.CartPriceDisplay

object CartMapper {
    /**
     * Items are taken from the API list with null treated as empty, and any item whose toCartItem
     * result is null is skipped. Available offers with no type are left out of offersSummary.
     */
    @JvmStatic
    fun toBabylistCart(apiCart: ApiBabylistCart): BabylistCart {
        return BabylistCart(
            items = apiCart.items.orEmpty().mapNotNull { item -> item.toCartItem() },
            isRegistryDiscountApplied = apiCart.applyRegistryDiscount.orFalse(),
            isEligibleForRegistryDiscount = apiCart.isEligibleForRegistryDiscount.orFalse(),
            registryDiscountUsageMessage = apiCart.registryDiscountUsageMessage,
            registryDiscountSavings = apiCart.registryDiscountSavings.orZero(),
            callouts =
                apiCart.cartSummaryCallouts.orEmpty().map { callout ->
                    BabylistCartCallout(
                        title = callout.title.orEmpty(),
                        type = when (callout.type) {
                            // Only these two callout types are carried over; any other value, null
                            // included, maps to Unsupported. Body parts without a type are
                            // discarded.
                            ApiCartCallout.CalloutType.EarnedDiscount -> BabylistCartCallout.CalloutType.EarnedDiscount
                            ApiCartCallout.CalloutType.ThresholdDiscount -> BabylistCartCallout.CalloutType.ThresholdDiscount
                            else -> BabylistCartCallout.CalloutType.Unsupported
                        },
                        body = callout.body.orEmpty()
                            .filter { it.type != null }
                            .map { part -> BabylistCartCallout.CalloutEntry(part.value.orEmpty(), part.url) },
                    )
                },
            offersSummary = BabylistCart.OffersSummary(
                appliedOffersCount = apiCart.appliedOffersCount.orZero(),
                availableOffersCount = apiCart.availableOffersCount.orZero(),
                offersSavings = apiCart.offersSavings.orZero(),
                availableOffers = apiCart.availableOffers?.mapNotNull { offer ->
                    offer.type?.let { type ->
                        BabylistCart.SummaryAvailableOffer(type, offer.code)
                    }
                }.orEmpty()
            ),
            totalSavings = apiCart.totalSavings.orZero(),
            appliedTotal = apiCart.appliedTotal.orZero(),
        )
    }

    /**
     * Builds one cart item: the price display from priceDetails, the applied offer from
     * appliedDiscount, and the remaining fields with defaults for missing values.
     */
    private fun ApiBabylistCartItem.toCartItem(): BabylistCartItem? {
        // Without product data there is no quantity limit or fallback title, so returning null
        // here drops the item from the cart.
        val productData = product ?: return null
        // Convert price details
        val priceDetailsDisplay = this.priceDetails?.let { details ->
            // Reuse PriceDisplayFactory logic, but create a new CartPriceDisplay
            val saleType = details.saleAttributes?.saleType
            // An active sale shows the sale price with the list price as compare-at; any other
            // sale type, or none, shows the list price alone.
            val (currentPrice, compareAtPrice) = when (saleType) {
                ApiSaleAttributes.ApiSaleType.SALE_TYPE_ACTIVE_SALE -> {
                    val salePrice = details.salePrice?.price?.toDouble().orZero()
                    val listPrice = details.listPrice?.price?.toDouble().orZero()
                    // The list price is kept as compare-at only when it is strictly higher. Sale
                    // 20.0 with list 25.0 gives 20.0 to 25.0, while sale 25.0 with list 20.0 gives
                    // 25.0 to null.
                    salePrice to listPrice.takeIf { it > salePrice }
                }
                else -> {
                    val listPrice = details.listPrice?.price?.toDouble().orZero()
                    listPrice to null
                }
            }

            // Uses the first text returned for TEXT-type sale callouts, or null when there is
            // none.
            val callout = getSaleCalloutTexts(details, ApiSaleCallout.ApiSaleCalloutType.TEXT).firstOrNull()

            // Prefers the saleTypes list, skipping null entries and any that mapSaleType does not
            // map. It falls back to the single saleType only when that list is null, so an empty
            // list yields no sale types.
            val saleTypes =
                details.saleAttributes?.saleTypes?.mapNotNull { type -> type?.let { mapSaleType(it) } }
                    ?: listOfNotNull(details.saleAttributes?.saleType?.let { mapSaleType(it) })

            CartPriceDisplay(
                price = currentPrice,
                compareAt = compareAtPrice,
                textCallout = callout,
                avoSaleTypes = saleTypes,
            )
        }

        // Build applied offer from the per-item discount
        val appliedOffer = this.appliedDiscount?.let { discount ->
            val offerType = OfferTypeMapper.toOfferType(discount.type, discount.code)
            // An offer is attached only when OfferTypeMapper recognises the discount's type and
            // code; blank messaging is stored as null.
            offerType?.let {
                BabylistCartItem.AppliedOffer(
                    type = it,
                    finalPrice = discount.finalPrice.orZero(),
                    discountAmount = discount.discountAmount.orZero(),
                    messaging = discount.messaging?.takeIf { it.isNotBlank() },
                )
            }
        }

        // The purchase limit defaults to 10 when the product gives none. The title falls back from
        // the item name to the product's short title, then to an empty string.
        return BabylistCartItem(
            id = id.orZero(),
            uuid = this.uuid.orEmpty(),
            productId = productId.orZero(),
            quantity = this.quantity.orZero(),
            purchaseQuantityLimit = productData.purchaseQuantityLimit ?: 10,
            isAvailable = isAvailable.orFalse(),
            title = name ?: productData.shortTitle.orEmpty(),
            hasShippingSurcharge = hasShippingSurcharge.orFalse(),
            isEligibleForRegistryDiscount = isEligibleForRegistryDiscount.orFalse(),
            isFsaHsaEligible = isFsaHsaEligible.orFalse(),
            allowsAvailabilitySubscription = allowsAvailabilitySubscription.orFalse(),
            callouts = callouts.mapNotNull { it.toCatalogCallout() },
            imageThumbnailUrl = this.imageThumbnailUrl,
            imageUrl = this.imageUrl,
            cartPriceDisplay = priceDetailsDisplay,
            extendedDeliveryTimeMessage = extendedDeliveryTimeMessage,
            appliedOffer = appliedOffer,
        )
    }
}
