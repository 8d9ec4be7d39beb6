package unnamed

import kotlinx.coroutines.CoroutineScope
import st.babyli.babylist.api.request.AddRegItemRequest
import st.babyli.babylist.model.AddItemSource
import st.babyli.babylist.model.registry.RegItem

/**
 * Adds a copy of [itemToCopy] to the registry [registryId], in its category [destGroupId]: the
 * copy carries the item's title, note, image, flags, price, link, quantity and product. The new
 * item is then finished as every add is (handleAddResult), which also puts it in the loaded list
 * when [registryId] is the current registry.
 */
class CopyItemLambda(
    private val itemToCopy: RegItem,
    private val source: AddItemSource,
    private val registryId: Int,
    private val viewModel: RegItemListViewModel,
    private val destGroupId: Int,
) : suspend (CoroutineScope) -> Result<RegItem> {
    override suspend fun invoke(scope: CoroutineScope): Result<RegItem> {
        val data = AddRegItemRequest.RegItemData(
            title = itemToCopy.title,
            note = itemToCopy.note,
            imageUrl = itemToCopy.getImageUrl(),
            isFavorite = itemToCopy.isFavorite,
            isPrivate = itemToCopy.isPrivate,
            isOpenToSecondhand = itemToCopy.isOpenToSecondhand,
            price = itemToCopy.priceDisplay.price,
            url = itemToCopy.originalUrl,
            quantity = itemToCopy.totalQuantity,
            source = source,
            categoryId = destGroupId,
            productId = itemToCopy.productId.takeIf { it > 0 },
        )
        val added = viewModel.regItemApi.addRegItem(registryId, data).mapCatching { response ->
            requireNotNull(response.regItem?.let { RegItemMapper.fromV3(it) })
        }
        return viewModel.handleAddResult(added, null, null, registryId)
    }
}
