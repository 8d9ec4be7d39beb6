package unnamed

import kotlinx.coroutines.withContext
import st.babyli.babylist.model.catalog.CatalogCategory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.NonCancellable

class CategoryFetcher(
  val categoryId: String,
  val repository: CatalogRepository,
  context: CoroutineDispatcher,
) : CachedRepository<CatalogCategory>(
  context = context,
) {

  val category = state

  /**
   * Runs in NonCancellable, so a started request finishes even if the caller is cancelled.
   * Errors come back as a failed Result.
   */
  override suspend fun fetch(): Result<CatalogCategory> = withContext(NonCancellable) {
    runCatching { repository.getCategory(categoryId) }
  }

  suspend fun load(): Result<CatalogCategory> = fetch()

  fun interface Factory {
    fun create(categoryId: String): CategoryFetcher
  }
}
