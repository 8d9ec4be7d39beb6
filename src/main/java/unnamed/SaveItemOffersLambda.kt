package unnamed

import kotlinx.coroutines.CoroutineScope
import st.babyli.babylist.model.hasMorePages
import st.babyli.babylist.model.registry.RegItem
import st.babyli.babylist.model.toProductOffer
import timber.log.Timber

/**
 * Adds a buying option to [item] from the form's values [params] (sent as given). The new offer
 * joins the item's offers, which the view model keeps for the item (attached again on each page
 * load), and the item takes its old place in the loaded list.
 */
class SaveItemOffersLambda(
    private val viewModel: RegItemListViewModel,
    private val item: RegItem,
    private val params: Map<String, String>,
) : suspend (CoroutineScope) -> Result<RegItem> {
    override suspend fun invoke(scope: CoroutineScope): Result<RegItem> {
        return viewModel.regItemApi.addRegItemOffer(item.id, params).mapCatching {
            item.copy(productOffers = item.productOffers + it.toProductOffer())
        }.onSuccess { updated ->
            viewModel.regItemsFlow.value = viewModel.regItemsFlow.value + (updated.id to updated.productOffers)
            viewModel.getItems()?.let {
                viewModel.onSuccess(RegItemListViewModel.replaceItemInList(it, updated), viewModel.currentState.hasMorePages)
            }
        }.onFailure {
            Timber.d(it)
        }
    }
}
