package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import st.babyli.babylist.api.response.CatalogItemsAndFacetsResponse
import st.babyli.babylist.model.PagingDataResult
import st.babyli.babylist.model.catalog.CatalogItemsAndFacets
import st.babyli.babylist.model.catalog.CatalogProductListSortType
import timber.log.Timber

/**
 * Loads the products of a catalog category page by page and keeps the paging state.
 */
class CatalogPager(
    private val api: CatalogSearchApi,
) {
    internal data class QueryParams(
        val categorySlug: String,
        val sort: CatalogProductListSortType?,
        val filters: Map<String, String>,
        val offset: Int?,
        val pageSize: Int?,
    )

    /**
     * Stays null until loadFirstPage runs; a load with no query params emits a failure.
     */
    internal var queryParams: QueryParams? = null

    val pagingResults: MutableStateFlow<PagingDataResult<CatalogItemsAndFacets>> =
        MutableStateFlow(PagingDataResult.Inactive)

    internal fun emitFailure(error: Throwable) {
        pagingResults.value = PagingDataResult.Failure(error)
    }

    suspend fun loadFirstPage(
        categorySlug: String,
        sort: CatalogProductListSortType?,
        filters: Map<String, String>,
        pageSize: Int,
    ) {
        queryParams = QueryParams(categorySlug, sort, filters, 0, pageSize)
        pagingResults.value = PagingDataResult.FullLoading()

        loadCatalogItems(isFirstPage = true)
    }

    suspend fun loadNextPage() {
        // More pages load only from a Success state; the call is ignored while loading, inactive
        // or failed.
        val currentState = pagingResults.value as? PagingDataResult.Success ?: return
        // Fails the pager rather than sending a request with no offset.
        if (queryParams?.offset == null) {
            emitFailure(IllegalStateException("Offset null when trying to fetch more"))
            return
        }
        pagingResults.value =
            PagingDataResult.LoadingMore(
                currentState.value,
                currentState.hasMorePages,
            )

        loadCatalogItems(isFirstPage = false)
    }

    private suspend fun loadCatalogItems(isFirstPage: Boolean) {
        // The request and the state update both run on the IO dispatcher. The first page replaces
        // the loaded items; later pages extend them.
        withContext(Dispatchers.IO) {
            LoadCatalogItemsContinuation(this@CatalogPager, reset = isFirstPage).run()
        }
    }

    /**
     * A null response body becomes a failure, and every failure is passed to Timber.d before it is
     * returned.
     */
    private suspend fun requestCatalogItems(
        categorySlug: String,
        queryMap: Map<String, String>,
    ): Result<CatalogItemsAndFacetsResponse> =
        api
            .getCategoryProducts(categorySlug, queryMap)
            .mapCatching { checkNotNull(it) }
            .onFailure { Timber.d(it) }

    internal suspend fun fetchPage(
        categorySlug: String,
        sort: CatalogProductListSortType?,
        filters: Map<String, String>,
        pageSize: Int?,
        offset: Int?,
    ): Result<CatalogItemsAndFacetsResponse> {
        // Filters are sent as filters[key], so they cannot overwrite the fixed keys. A null sort,
        // limit or offset is left out, and image_background is always sent.
        val queryMap =
            buildMap<String, String> {
                put("image_background", "true")
                sort?.sortValue?.let { put("sort", it) }
                putAll(filters.map { (key, value) -> "filters[$key]" to value })
                pageSize?.toString()?.let { put("limit", it) }
                offset?.toString()?.let { put("offset", it) }
            }
        return requestCatalogItems(categorySlug, queryMap)
    }
}
