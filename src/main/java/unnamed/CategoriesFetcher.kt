package unnamed

import kotlinx.coroutines.withContext
import st.babyli.babylist.model.catalog.CatalogCategory

class CategoriesFetcher(
  val repository: CatalogRepository,
  context: BrandCoroutineScope,
) : CachedRepository<List<CatalogCategory>>(
  context = context,
) {

  /**
   * Non-cancellable, so the request completes after caller cancellation. Errors return as a failed
   * Result.
   */
  override suspend fun fetch(): Result<List<CatalogCategory>> = withContext(NonCancellableJob) {
    runCatching { repository.getCategories() }
  }

  suspend fun load(): Result<List<CatalogCategory>> = fetch()
}
