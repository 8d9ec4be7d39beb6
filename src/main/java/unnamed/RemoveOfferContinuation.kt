/*
 * Deletes an offer from a registry item on the server. On success it removes the offer from the
 * local copy of the item, replaces the item in the current list and pushes that list as a success
 * state.
 */
package unnamed

import st.babyli.babylist.model.ProductOffer
import st.babyli.babylist.model.hasMorePages
import st.babyli.babylist.model.registry.RegItem
import timber.log.Timber

internal suspend fun RegItemListViewModel.RemoveOfferContinuation(offer: ProductOffer, item: RegItem): Result<RegItem> {
    // Without an offer id no request is sent, and the caller gets a failure.
    val offerId = offer.id ?: return Result.failure(IllegalArgumentException("offerId was null"))
    val result = regItemApi.deleteRegItemOffer(regItemId = item.id, offerId, offer.offerType).map {
        var newItem = item
        val offerIndex = newItem.productOffers.indexOfFirst { it.id == offerId }
        // If the offer isn't found locally, the item stays unchanged but is still replaced in the
        // list.
        if (offerIndex > -1) {
            val updatedOffers = newItem.productOffers.toMutableList()
            updatedOffers.removeAt(offerIndex)
            newItem = newItem.copy(productOffers = updatedOffers.toList())
        }
        // When getItems() returns null the list update is skipped, yet the new item is still
        // returned.
        getItems()?.let { items ->
            RegItemListViewModel.replaceItemInList(items, newItem)
        }?.let { updatedGroupItems ->
            onSuccess(updatedGroupItems, currentState.hasMorePages)
        }
        newItem
    }
    // Failures are only logged here; the caller receives the same failed Result.
    result.exceptionOrNull()?.let { e ->
        Timber.d(e)
    }
    return result
}
