package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import st.babyli.babylist.api.response.CatalogItemsAndFacetsResponse
import st.babyli.babylist.model.PagingDataResult
import st.babyli.babylist.model.catalog.CatalogProductListSortType

/**
 * Loads the products of a catalog category page by page and keeps the paging state.
 */
class CatalogPager(
    private val api: CatalogSearchApi,
) {
    private data class QueryParams(
        val categorySlug: String,
        val sort: CatalogProductListSortType?,
        val filters: Map<String, String>,
        val offset: Int?,
        val pageSize: Int?,
    )

    /**
     * Stays null until loadFirstPage runs; loadCatalogItems does nothing while it is null.
     */
    private var queryParams: QueryParams? = null

    private val _state: MutableStateFlow<PagingDataResult<List<CatalogItemOrCategoryListItem>>> =
        MutableStateFlow(PagingDataResult.Inactive)

    private fun emitFailure(error: Throwable) {
        _state.value = PagingDataResult.Failure(error)
    }

    suspend fun loadFirstPage(
        categorySlug: String,
        sort: CatalogProductListSortType?,
        filters: LinkedHashMap<String, String>,
        pageSize: Int,
    ) {
        queryParams = QueryParams(categorySlug, sort, filters, 0, pageSize)
        _state.value = PagingDataResult.FullLoading()

        loadCatalogItems(isFirstPage = true)
    }

    suspend fun loadNextPage() {
        // More pages load only from a Success state; the call is ignored while loading, inactive
        // or failed.
        val currentState = _state.value as? PagingDataResult.Success ?: return
        // Fails the pager rather than sending a request with no offset.
        if (queryParams?.offset == null) {
            emitFailure(IllegalStateException("Offset null when trying to fetch more"))
            return
        }
        _state.value =
            PagingDataResult.LoadingMore(
                currentState.value,
                currentState.hasMorePages,
            )

        loadCatalogItems(isFirstPage = false)
    }

    private suspend fun loadCatalogItems(isFirstPage: Boolean) {
        // The request and the state update both run on the IO dispatcher.
        withContext(Dispatchers.IO) {
            val params = queryParams ?: return@withContext

            fetchCatalogItems(
                params.categorySlug,
                params.sort,
                params.filters,
                params.pageSize,
                if (isFirstPage) 0 else params.offset,
            ).onSuccess { response ->
                val paginationInfo = response.meta?.pagination
                val value = response.value
                // A limit of 0 counts as having more pages. Otherwise there are more pages when
                // total exceeds limit * currentPage. For example, total 45 with limit 20 on page 2
                // gives 45 > 40, so true; on page 3 it gives 45 > 60, so false. A missing limit or
                // page gives false, and a missing total counts as 0.
                _state.value =
                    PagingDataResult.Success(
                        value = value,
                        hasMorePages =
                        paginationInfo?.limit == 0 || (
                            paginationInfo?.limit != null &&
                                paginationInfo.currentPage != null &&
                                !((paginationInfo.total ?: 0) <= (paginationInfo.limit * paginationInfo.currentPage))
                            ),
                    )
            }.onFailure {
                emitFailure(it)
            }
        }
    }

    /**
     * A null response body becomes a failure, and every failure is passed to ErrorLogger.d before it is
     * returned.
     */
    private suspend fun requestCatalogItems(
        categorySlug: String,
        queryMap: Map<String, String>,
    ): Result<CatalogItemsAndFacetsResponse> =
        api
            .getCategoryItemsAndFacets(categorySlug, queryMap)
            .mapCatching { checkNotNull(it) }
            .onFailure { ErrorLogger.d(it) }

    private suspend fun fetchCatalogItems(
        categorySlug: String,
        sort: CatalogProductListSortType?,
        filters: Map<String, String>,
        limit: Int?,
        offset: Int?,
    ): Result<CatalogItemsAndFacetsResponse> {
        // Filters are sent as filters[key], so they cannot overwrite the fixed keys. A null sort,
        // limit or offset is left out, and image_background is always sent.
        val queryMap =
            buildMap<String, String> {
                put("image_background", "true")
                sort?.sortValue?.let { put("sort", it) }
                putAll(filters.map { (key, value) -> "filters[$key]" to value })
                limit?.toString()?.let { put("limit", it) }
                offset?.toString()?.let { put("offset", it) }
            }
        return requestCatalogItems(categorySlug, queryMap)
    }
}
