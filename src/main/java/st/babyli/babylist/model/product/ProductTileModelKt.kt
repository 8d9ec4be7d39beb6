/*
 * Turns universal products into product tile models. For each product that has a lowest offer with
 * a price display, the helpers work out the store icons and overflow count, the shown and
 * compare-at prices, the preferred offer URL and the tap destination. Registry status comes from
 * looking up the product id in the optional registry. Products without that price display are
 * dropped, and equal tiles are merged before the list is returned.
 */
package st.babyli.babylist.model.product

import unnamed.AnalyticsEvents

import st.babyli.babylist.R
import st.babyli.babylist.model.PriceDisplay
import st.babyli.babylist.model.registry.Registry
import unnamed.ItemGroup
import unnamed.ItemGroupFactory
import kotlinx.collections.immutable.ImmutableList
import unnamed.StringResolver
import unnamed.ViewOnlyOffersBottomSheetKey
import unnamed.orFalse
import unnamed.toDoubleOrZero
import unnamed.toIntOrZero
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toPersistentSet
import unnamed.toProduct

/**
 * Stores of the first offers (fewer when the Babylist offer is on sale),
 * together with the number of offers left over.
 */
private fun UniversalProduct.getStoreIconsAndOverflow(): Pair<ImmutableList<String>, Int> {
    // A null Babylist offer or price display counts as not on sale, so three icons are used.
    return if ((babylistOffer?.priceDisplay?.isSale).orFalse()) {
        storesAndCountToShow(this, STORE_ICON_LIMIT_SALE)
    } else {
        storesAndCountToShow(this, STORE_ICON_LIMIT)
    }
}

private fun storesAndCountToShow(product: UniversalProduct, limit: Int): Pair<ImmutableList<String>, Int> {
    // Only the first limit offers are read, and repeated store names collapse into one icon.
    val stores = product.offers.take(limit).map { offer -> offer.store }.toPersistentSet().toImmutableList()
    // Overflow counts offers, not distinct stores, and never goes below zero: 5 offers with limit
    // 3 give 2, while 2 offers give -1, shown as 0.
    val count = (product.offers.size - limit).run {
        takeIf { this >= 0 } ?: 0
    }
    return stores to count
}

private fun UniversalProduct.getFormattedPrices(
    lowestPriceDisplay: PriceDisplay,
    resourceFetcher: StringResolver
): Pair<String, String?> {
    // This is true when every offer has the first offer's price, and also when there are no
    // offers.
    val sameLowestAndOriginal = offers.all { offer -> offer.priceAsDouble == offers.firstOrNull()?.priceAsDouble }

    // Whole amounts lose their cents, so "$25.00" becomes "$25" and "$25.50" is left as it is.
    val primaryPrice: String = lowestPriceDisplay.price.orEmpty().removeSuffix(".00")
    val compareAtPrice: String? = lowestPriceDisplay.compareAt?.removeSuffix(".00")
    val finalPrimaryPrice =
        if (sameLowestAndOriginal || (lowestOffer?.isBabylistOffer()).orFalse())
            primaryPrice
        else
            resourceFetcher.getString(R.string.price_starting_at_x, primaryPrice)
    return finalPrimaryPrice to compareAtPrice
}

/**
 * Uses the first Babylist offer, or else the last offer. The list must not be empty, because
 * last() throws on an empty list.
 */
private fun UniversalProduct.getPrimaryOfferUrl(): String =
    (offers.firstOrNull { it.isBabylistOffer() } ?: offers.last())
        .url

private fun UniversalProduct.getClickedDestination(
    location: AnalyticsEvents.EventLocation,
    regItemId: Int?
): ProductClickedDestination {
    // With several offers, the bottom sheet lets the user choose one. It carries the registry item
    // id so it knows the product is already on the registry.
    return if (hasMultipleOffers) {
        ProductClickedDestination.BottomSheet(
            ViewOnlyOffersBottomSheetKey(
                product = toProduct(),
                eventLocation = location,
                regItemId = regItemId
            )
        )
    } else {
        ProductClickedDestination.Url(getPrimaryOfferUrl())
    }
}

fun List<UniversalProduct>.toProductTileModels(
    registry: Registry?,
    location: AnalyticsEvents.EventLocation,
    resourceFetcher: StringResolver
): ImmutableList<ProductTileModel> = mapNotNull { product ->
    // products without a priced lowest offer get no tile
    val priceDisplay = product.lowestOffer?.priceDisplay ?: return@mapNotNull null

    val (stores, storeOverflowCount) = product.getStoreIconsAndOverflow()
    val (primaryPrice, compareAtPrice) = product.getFormattedPrices(
        lowestPriceDisplay = priceDisplay,
        resourceFetcher = resourceFetcher
    )
    val existingItem = registry?.itemWithProductId(product.id)

    ProductTileModel(
        id = product.id,
        title = product.name,
        brand = product.brand.orEmpty(),
        badge = null,
        imageUrls = product.image,
        primaryOfferUrl = product.getPrimaryOfferUrl(),
        isAddedToRegistry = existingItem != null,
        priceAndPromo = ItemGroupFactory.create(priceDisplay, false).let {
            // Sale flag, promo text, badges and tags come from the factory's group, but the price
            // and compare-at text are replaced by the formatted strings.
            ItemGroup(
                price = primaryPrice,
                isSale = it.isSale,
                compareAt = compareAtPrice,
                promoText = it.promoText,
                badges = it.badges,
                tags = it.tags,
                badgeText = it.badgeText
            )
        },
        lowestPriceDouble = priceDisplay.priceDouble,
        stores = stores,
        storeOverflowCount = storeOverflowCount,
        clickedDestination = product.getClickedDestination(location, existingItem?.id),
        rating = product.rating.toDoubleOrZero(),
        reviewCount = product.reviewCount.toIntOrZero()
    )
}.toPersistentSet().toImmutableList()

/**
 * Store icons shown when the Babylist offer is not on sale.
 */
private const val STORE_ICON_LIMIT = 3
/**
 * When the Babylist offer is on sale, only one store icon is shown.
 */
private const val STORE_ICON_LIMIT_SALE = 1
