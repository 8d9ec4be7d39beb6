package unnamed

import kotlinx.coroutines.CoroutineScope
import st.babyli.babylist.api.request.UpdateRegistryItemRequest
import st.babyli.babylist.model.hasMorePages
import st.babyli.babylist.model.registry.RegItem
import st.babyli.babylist.model.registry.toApiSecondaryLinks
import timber.log.Timber

/**
 * Takes the buying link [buyProductUrl] off the item: the item's other secondary links are sent
 * as its links, and the answer (with the item's offers and those links) takes the old item's place
 * in the loaded list.
 */
class UpdateItemFieldLambda(
    private val regItem: RegItem,
    private val viewModel: RegItemListViewModel,
    private val buyProductUrl: String,
) : suspend (CoroutineScope) -> Result<RegItem> {
    override suspend fun invoke(scope: CoroutineScope): Result<RegItem> {
        val links = regItem.secondaryLinks.filter { it.url != buyProductUrl }
        val request = UpdateRegistryItemRequest(
            UpdateRegistryItemRequest.RegItemData(secondaryLinks = links.toApiSecondaryLinks()),
        )
        return viewModel.regItemApi.updateRegItem(regItem.id, request).mapCatching {
            RegItemMapper.fromApi(it.regItem).copy(productOffers = regItem.productOffers, secondaryLinks = links)
        }.onSuccess { item ->
            viewModel.getItems()?.let {
                viewModel.onSuccess(RegItemListViewModel.replaceItemInList(it, item), viewModel.currentState.hasMorePages)
            }
        }.onFailure {
            Timber.d(it)
        }
    }
}
