/*
 * Turns a RegItem into the item data of an update-registry request, copying most fields across and
 * rebuilding each offer as offer data whose id is parsed to an Int, or null when it is not
 * numeric. The image URL, original URL, quantity and row are rewritten on the way so that missing
 * or unset values take the forms the request uses.
 */
@file:JvmName("UpdateRegistryItemRequestKt")

package st.babyli.babylist.api.request

import api.RegItemOfferData
import st.babyli.babylist.model.registry.RegItem

fun RegItem.toRegUpdateRequestData(createNew: Boolean): UpdateRegistryItemRequest.RegItemData {
    // An empty offer list is sent as null
    val offerData = offers?.let { itemOffers ->
        val list = if (itemOffers.isNotEmpty()) ArrayList<RegItemOfferData>() else null
        for (offer in itemOffers) {
            // The list is null only when there are no offers, and then the loop does not run, so
            // no offer is skipped.
            list?.add(
                RegItemOfferData(
                    offer.price,
                    offer.originalUrl,
                    offer.displayUrl,
                    offer.isEditable,
                    offer.store,
                    offer.id?.toIntOrNull()
                )
            )
        }
        list
    }
    // A quantity of 0 is sent as -1, and row is sent only for a new item with a non-negative row:
    // row 3 with createNew false gives null.
    return UpdateRegistryItemRequest.RegItemData(
        offers = offerData,
        note = note,
        favorite = isFavorite,
        itemType = itemType,
        store = store,
        title = title,
        groupGift = isGroupGift,
        categoryId = categoryId,
        originalUrl = originalUrl ?: "",
        imageUrl = when {
            // With no temporary image, imageUrl is null.
            tempImageUrl.isNullOrEmpty() -> null
            // Once either the large or the thumb URL is set, the large URL is sent; with neither
            // set, an empty string is sent.
            imageLargeUrl.isNotEmpty() || imageThumbUrl.isNotEmpty() -> imageLargeUrl
            else -> ""
        },
        savePrice = price,
        groupGiftGoal = groupGiftGoalAmount,
        totalQuantity = if (totalQuantity == 0) -1 else totalQuantity,
        row = if (createNew && row >= 0) row else null
    )
}
