package unnamed

import st.babyli.babylist.model.catalog.CatalogCategory

/**
 * Finds a shop category by its URL slug in the catalog's category tree, which the fetcher loads
 * once and keeps. A slug that names no category gives a failure.
 */
class ShopCategoryRepository(private val categories: CategoriesFetcher) {
    suspend fun getOrFetch(slug: String): Result<CatalogCategory> =
        categories.getOrFetch().mapCatching { tree ->
            findBySlug(tree, slug) ?: throw NoSuchElementException("No shop category has the slug $slug")
        }

    private fun findBySlug(categories: List<CatalogCategory>, slug: String): CatalogCategory? =
        categories.firstNotNullOfOrNull { category ->
            category.takeIf { it.urlSlug == slug } ?: findBySlug(category.children, slug)
        }
}
