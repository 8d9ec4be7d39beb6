/*
 * Adds a product offer to a registry item through the owner's API and, on success, swaps the
 * returned offer into that item in the owner's current list. It then republishes the list with the
 * current paging state. A missing offer id fails at once, before any call is made, and every
 * failure is logged and returned as a failed Result.
 */
package unnamed

import st.babyli.babylist.model.ProductOffer
import st.babyli.babylist.model.hasMorePages
import st.babyli.babylist.model.registry.RegItem
import st.babyli.babylist.model.toProductOffer
import timber.log.Timber

class AddOfferToRegistryAction(
    private val offer: ProductOffer,
    private val owner: RegItemListViewModel,
    private val item: RegItem,
    private val params: Map<String, Any>,
) {
    suspend fun run(): Result<ProductOffer?> {
        // Without an id there is nothing to send, so the API is never called in this case.
        val offerId = offer.id ?: return Result.failure(IllegalArgumentException("offerId was null"))
        return owner.api.addOffer(
            regItemId = item.id,
            offerId = offerId,
            offerType = offer.offerType,
            params = HashMap(params)
        ).mapCatching { apiOffer ->
            apiOffer.toProductOffer().also { addedOffer ->
                val updatedItem = item.replaceOffer(addedOffer)
                val currentItems = owner.getItems()
                // If getItems returns null, nothing is published, but the added offer is still
                // returned as success.
                val updatedItems = currentItems?.let { owner.replaceItemInList(it, updatedItem) }

                if (updatedItems != null) {
                    // Reusing the current paging flag keeps the "more pages" state as it was,
                    // since adding an offer does not change paging.
                    owner.onSuccess(updatedItems, owner.pagingData().hasMorePages)
                }
            }
        }.also {
            it.onFailure { cause -> Timber.d(cause) }
        }
    }
}
