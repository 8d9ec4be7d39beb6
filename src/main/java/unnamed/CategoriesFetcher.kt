/*
 * Loads the catalog category list through CachedRepository and returns failures as a Result
 * instead of throwing.
 */
package unnamed

import kotlinx.coroutines.withContext
import st.babyli.babylist.model.catalog.CatalogCategory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.NonCancellable

class CategoriesFetcher(
  val repository: CatalogRepository,
  context: CoroutineDispatcher,
) : CachedRepository<List<CatalogCategory>>(
  context = context,
) {

  /**
   * NonCancellable lets a started request finish even if the caller is cancelled.
   */
  override suspend fun fetch(): Result<List<CatalogCategory>> = withContext(NonCancellable) {
    runCatching { repository.getCategories() }
  }

  suspend fun load(): Result<List<CatalogCategory>> = fetch()
}
