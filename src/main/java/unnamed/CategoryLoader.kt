/*
 * Runs one category load for the fetcher: signals the start, fetches by categoryId, maps the
 * result, and hands success or failure back before returning it.
 */
package unnamed

import kotlin.Result

import st.babyli.babylist.model.catalog.CatalogCategory
import timber.log.Timber

class CategoryLoader(
    private val viewModel: CategoryFetcher,
) : suspend (CoroutineScope) -> Result<CatalogCategory> {

    override suspend fun invoke(scope: CoroutineScope): Result<CatalogCategory> {
        viewModel.onLoadStarted()

        // checkNotNull turns a null payload into a failure. mapCatching also captures an exception
        // from onCategoryLoaded, so both reach the logging below.
        val categoryResult = viewModel.repository.fetchCategory(viewModel.categoryId)
            .mapCatching { CatalogMappers.toCatalogCategory(checkNotNull(it)) }
            .mapCatching {
                viewModel.onCategoryLoaded(it)
                it
            }

        categoryResult.exceptionOrNull()?.let {
            Timber.e(it)
            viewModel.onLoadFailed(it)
        }

        return categoryResult
    }
}
