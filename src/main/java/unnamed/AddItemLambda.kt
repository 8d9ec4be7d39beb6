package unnamed

import kotlinx.coroutines.CoroutineScope
import st.babyli.babylist.api.request.AddRegItemRequest
import st.babyli.babylist.model.AddItemSource
import st.babyli.babylist.model.registry.RegItem

/**
 * Adds a product to the current registry from its page: the product [productId] (sent only when
 * positive), the page [url], its [imageUrl] and a quantity, as the direct-add callers pass them
 * (RegItemListViewModel.addItem(source, url, productId, quantity, withRecommendations, imageUrl)).
 * The add itself is addRegItem's (v3 route, with the add-next recommendations when [isValueCopy]).
 */
class AddItemLambda(
    private val productId: Int,
    private val imageUrl: String?,
    private val url: String?,
    private val quantity: Int,
    private val source: AddItemSource,
    private val viewModel: RegItemListViewModel,
    private val isValueCopy: Boolean,
) : suspend (CoroutineScope) -> Result<RegItem> {
    override suspend fun invoke(scope: CoroutineScope): Result<RegItem> {
        val data = AddRegItemRequest.RegItemData(
            imageUrl = imageUrl,
            url = url,
            quantity = quantity,
            source = source,
            productId = productId.takeIf { it > 0 },
        )
        // The active registry, loaded first when none is held yet (a new session's home has not
        // asked for it before its first add).
        val registryId = viewModel.registryRepository.awaitRegistryLoad().getOrNull()?.id
        return viewModel.addRegItem(AddRegItemRequest(data), true, registryId, isValueCopy)
    }
}
