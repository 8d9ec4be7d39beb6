package unnamed

import kotlinx.coroutines.CoroutineScope
import st.babyli.babylist.api.request.AddRegItemRequest
import st.babyli.babylist.model.product.AddableProduct
import st.babyli.babylist.model.registry.RegItem

/**
 * Adds [product] to the current registry as the product says (title, note, image, flags, price,
 * link, scraped data, category, product), in the quantity [addedQuantity] when it is a number,
 * else the product's own. The add itself is addRegItem's (v3 route, with the add-next
 * recommendations when [isValueCopy]).
 */
class AddProductToRegistryLambda(
    private val product: AddableProduct,
    private val viewModel: RegItemListViewModel,
    private val isValueCopy: Boolean,
    private val addedQuantity: String?,
) : suspend (CoroutineScope) -> Result<RegItem> {
    override suspend fun invoke(scope: CoroutineScope): Result<RegItem> {
        val data = AddRegItemRequest.RegItemData(
            title = product.title,
            note = product.note,
            imageUrl = product.imageUrl,
            isFavorite = product.isFavorite,
            isPrivate = product.isPrivate,
            isOpenToSecondhand = product.isOpenToSecondhand,
            price = product.price,
            url = product.url,
            quantity = addedQuantity?.toIntOrNull() ?: product.quantity,
            scrapedData = product.scrapedData,
            source = product.source,
            categoryId = product.categoryId,
            productId = product.productId,
        )
        val registryId = viewModel.registryRepository.getRegistry2()?.id
        return viewModel.addRegItem(AddRegItemRequest(data), true, registryId, isValueCopy)
    }
}
