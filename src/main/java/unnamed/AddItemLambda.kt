package unnamed

import kotlinx.coroutines.CoroutineScope
import st.babyli.babylist.api.request.AddRegItemRequest
import st.babyli.babylist.model.AddItemSource
import st.babyli.babylist.model.registry.RegItem

/**
 * Adds an item the user wrote (a title, a note and a quantity) to the current registry: the
 * category [groupId] is sent only when positive, the quantity always. The add itself is
 * addRegItem's (v3 route, with the add-next recommendations when [isValueCopy]).
 */
class AddItemLambda(
    private val groupId: Int,
    private val title: String?,
    private val note: String?,
    private val quantity: Int,
    private val source: AddItemSource,
    private val viewModel: RegItemListViewModel,
    private val isValueCopy: Boolean,
) : suspend (CoroutineScope) -> Result<RegItem> {
    override suspend fun invoke(scope: CoroutineScope): Result<RegItem> {
        val data = AddRegItemRequest.RegItemData(
            title = title,
            note = note,
            quantity = quantity,
            source = source,
            categoryId = groupId.takeIf { it > 0 },
        )
        val registryId = viewModel.registryRepository.getRegistry2()?.id
        return viewModel.addRegItem(AddRegItemRequest(data), true, registryId, isValueCopy)
    }
}
