/*
 * Turns API registry items into domain RegItem objects by swapping nulls for fixed defaults. The
 * list form converts each item in turn and drops any item whose conversion throws, so one bad item
 * does not fail the whole list.
 */
package st.babyli.babylist.api.model

import st.babyli.babylist.model.ImageUrls
import st.babyli.babylist.model.ItemOffer
import st.babyli.babylist.model.catalog.CatalogItem
import st.babyli.babylist.model.registry.RegItem
import timber.log.Timber

fun ApiRegItem.toRegItem(): RegItem {
    // Arguments are positional, so their order must match the RegItem constructor exactly;
    // nullable ones such as displayUrl pass through as they are, while missing numbers become 0,
    // missing strings "", flags false, and a missing position -1.
    return RegItem(
        id ?: 0,
        displayUrl,
        canEnableGroupGift ?: false,
        categoryId ?: 0,
        createdAt ?: "",
        descriptionUrl ?: "",
        groupGiftingDisabledMessage,
        fundedAmount ?: 0.0,
        goalAmount ?: 0.0,
        ImageUrls(
            imageUrls?.large ?: "",
            imageUrls?.thumbnail ?: ""
        ),
        isAvailableOnBabylist ?: false,
        isActive ?: false,
        isBabylistProductDiscontinued ?: false,
        isCashGift ?: false,
        isCrowdfund ?: false,
        isFavorite ?: false,
        itemType,
        neededMessage,
        note ?: "",
        // A missing or empty offer list ends up as an empty list
        offers?.takeIf { it.isNotEmpty() }?.map { offer ->
            ItemOffer(
                offer.id?.toString(),
                offer.storeName ?: "",
                offer.isAvailable ?: false,
                offer.url ?: "",
                offer.price,
                offer.displayPrice ?: "",
                offer.displayPrice
            )
        }?.toList() ?: emptyList(),
        originalUrl,
        position ?: -1,
        price ?: "",
        product?.let { CatalogItem(it) },
        productId ?: 0,
        msrp,
        isOnSale ?: false,
        reservedQuantity ?: 0,
        reservedMessage,
        showGroupGiftToggle ?: false,
        store ?: "",
        title ?: "",
        totalQuantity ?: 0,
        reservations.toReservations().toList(),
        addNextRecommendation,
        addedByCollaboratorName
    )
}

fun List<ApiRegItem>.toRegItems() = mapNotNull {
    // For three items where the second throws, the exception is logged and the result holds the
    // first and third in their original order.
    try {
        it.toRegItem()
    } catch (e: Exception) {
        Timber.e(e)
        null
    }
}
