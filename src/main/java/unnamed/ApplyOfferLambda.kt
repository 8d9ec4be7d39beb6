package unnamed

import kotlinx.coroutines.CoroutineScope
import st.babyli.babylist.model.ProductOffer
import st.babyli.babylist.model.hasMorePages
import st.babyli.babylist.model.registry.RegItem
import st.babyli.babylist.model.toProductOffer
import timber.log.Timber

/**
 * Saves the edited fields [fields] of the buying option [offer] of [item] (null values are not
 * sent). The answer takes the offer's place among the item's offers and the item its place in the
 * loaded list. An offer without an id fails without a request.
 */
class ApplyOfferLambda(
    private val offer: ProductOffer,
    private val viewModel: RegItemListViewModel,
    private val item: RegItem,
    private val fields: LinkedHashMap<String, Any?>,
) : suspend (CoroutineScope) -> Result<RegItem> {
    override suspend fun invoke(scope: CoroutineScope): Result<RegItem> {
        val offerId = offer.id ?: return Result.failure(IllegalArgumentException("offerId was null"))
        val body = HashMap<String, Any>()
        fields.forEach { (key, value) -> if (value != null) body[key] = value }
        return viewModel.regItemApi.updateRegItemOffer(item.id, offerId, offer.offerType, body).mapCatching {
            val updatedOffer = it.toProductOffer()
            item.copy(productOffers = item.productOffers.map { old -> if (old.id == offerId) updatedOffer else old })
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
