/*
 * Sends a registry item update and refreshes the view model's loaded list with the result. The
 * coroutine scope argument is not read. The steps run in order: build the request, pick the
 * offers, call updateRegItem, map the answer, then replace the item in the list.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import st.babyli.babylist.api.request.UpdateRegistryItemRequest
import st.babyli.babylist.model.hasMorePages
import st.babyli.babylist.model.registry.RegItem
import st.babyli.babylist.model.registry.UpdateRegItemData
import st.babyli.babylist.model.registry.toApiSecondaryLinks
import st.babyli.babylist.model.toApiProductOffer
import timber.log.Timber

/**
 * Sends the fields [data] carries (null fields are left as they are) and puts the answer in the
 * loaded list in the old item's place. The answer keeps the offers sent, else those the loaded
 * item had.
 */
class UpdateRegItemLambda(
    private val viewModel: RegItemListViewModel,
    private val data: UpdateRegItemData,
) : suspend (CoroutineScope) -> Result<RegItem> {
    override suspend fun invoke(scope: CoroutineScope): Result<RegItem> {
        val request = UpdateRegistryItemRequest(
            UpdateRegistryItemRequest.RegItemData(
                offers = data.offers?.map { it.toApiProductOffer() },
                note = data.note,
                isFavorite = data.isFavorite,
                store = data.store,
                title = data.title,
                isGroupGift = data.isGroupGift,
                isPrivate = data.isPrivate,
                isOpenToSecondhand = data.isOpenToSecondhand,
                categoryId = data.categoryId,
                originalUrl = data.originalUrl,
                imgUrl = data.imageUrl,
                goalAmount = data.goalAmount,
                totalQuantity = data.totalQuantity,
                row = data.row,
                secondaryLinks = data.secondaryLinks?.toApiSecondaryLinks(),
            ),
        )
        // Offers are picked before the call. For example, with data.offers null and a loaded item
        // with id data.id holding two offers, those two are kept. If no loaded item has that id,
        // the list is empty.
        val offers = data.offers ?: viewModel.findItemById(data.id)?.productOffers.orEmpty()
        return viewModel.regItemApi.updateRegItem(data.id, request).mapCatching {
            // mapCatching turns a throw from the mapper into a failed result.
            RegItemMapper.fromApi(it.regItem).copy(productOffers = offers)
        }.onSuccess { item ->
            viewModel.getItems()?.let {
                // Skipped when getItems returns null. The current hasMorePages is passed so the
                // paging flag stays unchanged.
                viewModel.onSuccess(RegItemListViewModel.replaceItemInList(it, item), viewModel.currentState.hasMorePages)
            }
        }.onFailure {
            // Failures are only logged and are still returned to the caller.
            Timber.d(it)
        }
    }
}
