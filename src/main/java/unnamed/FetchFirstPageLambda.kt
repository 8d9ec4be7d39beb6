package unnamed

import kotlinx.coroutines.CoroutineScope
import st.babyli.babylist.model.registry.RegItem
import timber.log.Timber

/** How many registry items one page request asks for. */
const val REG_ITEMS_PAGE_SIZE = 50

/**
 * Loads the first page of the registry's items (offset 0) in place of the loaded list. The item
 * offers the view model keeps are attached; while more pages remain, the next page's offset is
 * kept in pendingCountFlow. A failure is kept in the paging state with the last loaded items.
 */
class FetchFirstPageLambda(private val viewModel: RegItemListViewModel) : suspend (CoroutineScope) -> Result<List<RegItem>> {
    override suspend fun invoke(scope: CoroutineScope): Result<List<RegItem>> {
        return viewModel.regItemApi.getRegItems(REG_ITEMS_PAGE_SIZE, 0).mapCatching { page ->
            val items = RegItemListViewModel.attachOffers(
                page.regItems.orEmpty().map { RegItemMapper.fromApi(it) },
                viewModel.regItemsFlow.value,
            )
            val pagination = page.paginationInfo
            val nextOffset = pagination?.offset.orZero() + pagination?.limit.orZero()
            val hasMore = nextOffset < pagination?.total.orZero()
            if (hasMore) {
                viewModel.pendingCountFlow.value = nextOffset
            }
            viewModel.onSuccess(items, hasMore)
            items as List<RegItem>
        }.onFailure {
            viewModel.onFailure(it)
            Timber.e(it)
        }
    }
}
