/*
 * Wraps the catalog search API: each call's Result is logged on failure and mapped to app models.
 * searchCatalog builds the query map, goes through fetchCatalogItems and numbers tracked items.
 * getCategory searches the tree that getCategories fetches again on every call.
 */
package unnamed

import api.ApiModelConverter
import st.babyli.babylist.api.response.CatalogItemsResponse
import st.babyli.babylist.model.catalog.CatalogCategory
import st.babyli.babylist.model.catalog.CatalogSearchResults
import st.babyli.babylist.model.catalog.CatalogSortOptions
import timber.log.Timber

class CatalogRepository(
    @JvmField val api: CatalogSearchApi,
) {
    /**
     * A null body becomes a failure. Every failure is passed to Timber.d and then returned.
     */
    suspend fun fetchCatalogItems(
        queryParams: Map<String, String?>,
    ): Result<CatalogItemsResponse> =
        @Suppress("UNCHECKED_CAST") api.getCatalogItems(queryParams as Map<String, String>)
            .mapCatching { checkNotNull(it) }
            .onFailure { Timber.d(it) }

    /**
     * The catalog's category tree, mapped as the category sync maps it; a failed call or a missing
     * list throws.
     */
    suspend fun getCategories(): List<CatalogCategory> =
        checkNotNull(ApiModelConverter.toCategories(api.getCategories().getOrThrow().categories))

    /**
     * The category of the tree whose URL slug is [slug], at any depth; none throws.
     */
    suspend fun getCategory(slug: String): CatalogCategory {
        // Depth-first and pre-order: each category is checked before its children, so the first
        // match in list order wins even when a deeper category shares the slug.
        fun find(categories: List<CatalogCategory>): CatalogCategory? =
            categories.firstNotNullOfOrNull { it.takeIf { category -> category.urlSlug == slug } ?: find(it.children) }
        return find(getCategories()) ?: throw NoSuchElementException("No shop category has the slug $slug")
    }

    /**
     * A null suggestion list yields an empty list, and suggestions without a searchTerm are
     * dropped.
     */
    suspend fun fetchSearchSuggestions(query: String): Result<List<String>> =
        api.searchSuggestions(query)
            .mapCatching { response -> response.searchSuggestions.orEmpty().mapNotNull { it.searchTerm } }
            .onFailure { Timber.d(it) }

    suspend fun searchCatalog(
        query: String,
        page: Int,
        sort: CatalogSortOptions.Sort,
        order: String,
    ): Result<CatalogSearchResults> {
        val queryParam = arrayOf("q" to query)
        // getOrElse is inline, so the return inside it leaves searchCatalog with the fetch
        // failure, which fetchCatalogItems has already logged.
        val response = fetchCatalogItems(
            mapOf(
                "page" to page.toString(),
                "sort_by" to sort.sortField(),
                "order" to order,
                "heroes" to "true",
                "per_page" to "10000",
                *queryParam,
            ),
        ).getOrElse { return Result.failure(it) }

        val rawItems = response.items.orEmpty()
        // Ids of items carrying koddiTracking, leaving out id 0; duplicates stay, and indexOf
        // below finds only the first.
        val trackedSmartCollectionIds = rawItems
            .filter { it.koddiTracking != null }
            .mapNotNull { it.id.takeIf { id -> id != 0 } }

        return Result.success(
            CatalogSearchResults(
                response.searchId,
                rawItems.map { item ->
                    val precedingTrackedIndex = trackedSmartCollectionIds.indexOf(item.id)
                    // The second argument is the item's 1-based rank among the tracked ids. With
                    // tracked ids [5, 9], item 9 gives index 1 and passes 2. An untracked id gives
                    // -1, which takeIf turns into null for orZero.
                    CatalogMapper.toCatalogItem(
                        item,
                        precedingTrackedIndex.takeIf { it >= 0 }?.plus(1).orZero(),
                    )
                },
                response.searchTermNormalized,
            ),
        )
    }
}
