/*
 * Runs one page load for a CatalogPager. It reads the pager's current query parameters, fetches
 * one page and merges the result into the pager's paging state. A failure, either missing
 * parameters or a failed fetch, goes to owner.emitFailure and leaves both the state and the
 * parameters unchanged. On success it first writes back parameters with an advanced offset, so the
 * next run fetches the following page, and then emits a Success.
 */
package unnamed

import st.babyli.babylist.model.PagingDataResult
import st.babyli.babylist.model.catalog.CatalogItemsAndFacets
import st.babyli.babylist.model.catalog.SponsoredItemData
import st.babyli.babylist.model.valueOrNull
import timber.log.Timber
import retrofit2.http.Query

/**
 * Manages a single load operation for catalog items.
 */
class LoadCatalogItemsContinuation(
    private val owner: CatalogPager,
    private val reset: Boolean,
) {

    suspend fun run() {
        val currentState = owner.pagingResults
        val currentQueryParams = owner.queryParams

        // Without query parameters nothing can be fetched, so the failure is reported and no state
        // changes.
        if (currentQueryParams == null) {
            owner.emitFailure(IllegalStateException("Query parameters are null"))
            return
        }

        val categorySlug = currentQueryParams.categorySlug
        val componentSortVariant = currentQueryParams.sort
        val filters = currentQueryParams.filters
        val debouncedOffset = currentQueryParams.offset
        val debouncedPageSize = currentQueryParams.pageSize

        val responseResult = owner.fetchPage(
            categorySlug = categorySlug,
            sort = componentSortVariant,
            filters = filters,
            pageSize = debouncedPageSize,
            offset = debouncedOffset
        )

        // A failed Result always holds its exception, so emitFailure runs on every failure path
        // here.
        if (responseResult.isFailure) {
            responseResult.exceptionOrNull()?.let { throwable ->
                Timber.d(throwable)
                owner.emitFailure(throwable)
            }
            return
        }

        val response = responseResult.getOrThrow()
        val previousState = currentState.value.valueOrNull
        val existingList =
            previousState?.items?.toMutableList() ?: mutableListOf()

        // Reset drops the items loaded so far, so the emitted list holds only this response's
        // items.
        if (reset) {
            existingList.clear()
        }

        val incomingItems = response.items.orEmpty()
        val koddiSponsoredEntries = incomingItems.filter { it.koddiTracking != null }
        // Ids of 0 are dropped, so an item with id 0 never counts as sponsored.
        val koddiSkuIds = koddiSponsoredEntries.map { it.id }.filter { it != 0 }

        for (apiItem in incomingItems) {
            // An item whose id is already in the list is skipped, so overlapping pages don't
            // create duplicates and the earlier copy keeps its place.
            if (existingList.any { it.id == apiItem.id }) continue
            // The position is 1-based within this response's sponsored ids, or 0 if the item isn't
            // sponsored. With koddiSkuIds [42, 7], item 7 gets 2 and any other id gets 0.
            val position = koddiSkuIds.indexOf(apiItem.id).takeIf { it >= 0 }?.plus(1)
            existingList.add(HeroProductMapper.toCatalogItem(apiItem, position ?: 0))
        }

        // Now we know all items and which ones are sponsored
        val sponsoredItemsFromList = existingList.filter { koddiSkuIds.contains(it.id) }
        // Only ids sponsored in this response count, and only mapped items that still carry
        // koddiTracking. positionInFullList is 1-based in the merged list, so an item third after
        // the merge gets 3.
        val actualSponsoredTracking = sponsoredItemsFromList.mapNotNull { item ->
            item.koddiTracking?.let {
                SponsoredItemData(
                    productId = item.id,
                    positionInFullList = existingList.indexOf(item) + 1,
                    koddiTracking = it
                )
            }
        }

        // Update offset for next fetch
        val fetchedOffset = debouncedOffset ?: 0
        // Offset 40 with limit 20 gives 60. A missing offset counts as 0, and a missing limit
        // leaves the offset where it was.
        val nextOffset = fetchedOffset + (response.paginationInfo?.limit ?: 0)

        owner.queryParams =
            CatalogPager.QueryParams(categorySlug, componentSortVariant, filters, nextOffset, debouncedPageSize)

        val newItems = CatalogItemsAndFacets(
            items = existingList.toList(),
            filters = response.facets?.mapNotNull { apiFacet ->
                ApiFacetMapper.toCatalogFilter(apiFacet)
            } ?: emptyList(),
            totalCount = response.paginationInfo?.total ?: 0,
            newSponsoredItemTrackingData = actualSponsoredTracking
        )

        // Total 100, offset 80 and limit 20 gives 100 > 100, which is false, so no more pages.
        // Missing pagination info also means no more pages.
        val hasMoreResults =
            response.paginationInfo?.let {
                (it.total ?: 0) > (it.offset ?: 0) + (it.limit ?: 0)
            } ?: false

        val newState = PagingDataResult.Success(
            value = newItems,
            hasMorePages = hasMoreResults
        )

        currentState.emit(newState)
    }
}
