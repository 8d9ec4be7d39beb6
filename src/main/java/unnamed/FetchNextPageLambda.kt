package unnamed

import kotlinx.coroutines.CoroutineScope
import st.babyli.babylist.model.registry.RegItem
import timber.log.Timber

/**
 * Loads the next page of the registry's items at the offset kept in pendingCountFlow and appends
 * it to the loaded list, without duplicates (the first copy of an id stays). The offset advances
 * only while more pages remain. With nothing loaded yet there is nothing to append to: the
 * failure is returned without a request and without touching the paging state.
 */
class FetchNextPageLambda(private val viewModel: RegItemListViewModel) : suspend (CoroutineScope) -> Result<List<RegItem>> {
    override suspend fun invoke(scope: CoroutineScope): Result<List<RegItem>> {
        val cachedData = viewModel.getItems() ?: run {
            val exception = IllegalArgumentException("CachedData was null")
            Timber.e(exception)
            return Result.failure(exception)
        }
        viewModel.markLoadingMore()
        return viewModel.regItemApi.getRegItems(REG_ITEMS_PAGE_SIZE, viewModel.pendingCountFlow.value).mapCatching { page ->
            val fetched = page.regItems.orEmpty().map { RegItemMapper.fromApi(it) }
            val dedupedItems = (cachedData + fetched).distinctBy { it.id }
            val pagination = page.paginationInfo
            val nextOffset = pagination?.offset.orZero() + pagination?.limit.orZero()
            val hasMore = nextOffset < pagination?.total.orZero()
            if (hasMore) {
                viewModel.pendingCountFlow.value = nextOffset
            }
            val items = RegItemListViewModel.attachOffers(dedupedItems, viewModel.regItemsFlow.value)
            viewModel.onSuccess(items, hasMore)
            items as List<RegItem>
        }.onFailure {
            viewModel.onFailure(it)
            Timber.e(it)
        }
    }
}
