package unnamed

import st.babyli.babylist.model.PagingDataResult
import st.babyli.babylist.model.registry.RegItem

/**
 * Applied to each paging state of the registry item list: a loaded list (success) becomes the
 * active registry's items, so the registry the screens read holds the same items as the list.
 */
class PagingStateAction(private val viewModel: RegItemListViewModel) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        val state = value as PagingDataResult<List<RegItem>>
        if (state is PagingDataResult.Success) {
            viewModel.registryRepository.updateItems(state.value)
        }
    }
}
