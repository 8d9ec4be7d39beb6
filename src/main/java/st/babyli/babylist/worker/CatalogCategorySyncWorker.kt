/*
 * Downloads catalog categories in a background WorkManager job and caches the converted list
 * through CatalogCategory. An HTTP error or empty body returns retry, and any exception is logged
 * and returns failure.
 */
package st.babyli.babylist.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import api.ApiModelConverter
import api.ApiServiceHolder
import st.babyli.babylist.model.catalog.CatalogCategory
import timber.log.Timber

class CatalogCategorySyncWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        try {
            val response = ApiServiceHolder.apiService.getCategories()
            if (response.raw().isSuccessful && response.body() != null) {
                val categoriesResponse = response.body()!!
                // If the conversion yields null, the cache is left as it was, but the job still
                // reports success.
                ApiModelConverter.toCategories(categoriesResponse.categories)?.let {
                    CatalogCategory.cacheCategories(it)
                }
                return Result.success()
            }
            return Result.retry()
        } catch (e: Exception) {
            Timber.e(e)
            return Result.failure()
        }
    }
}
