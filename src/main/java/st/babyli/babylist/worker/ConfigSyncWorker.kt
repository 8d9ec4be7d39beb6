/*
 * Refreshes the app config in a background job through the App-wide config repository. The
 * response is converted and stored, and the job returns success, retry or failure depending on how
 * the call fails.
 */
package st.babyli.babylist.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import timber.log.Timber
import st.babyli.babylist.App
import st.babyli.babylist.api.exception.ApiException
import unnamed.toBabylistConfig

class ConfigSyncWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        try {
            val configRepository = App.instance().configRepository
            // Only ApiException failures stay inside the result and lead to retry. Any other error
            // is rethrown, so the catch block logs it and returns failure.
            val response = configRepository.configApi.getConfig().onFailure { if (it !is ApiException) throw it }
            if (response.isSuccess) {
                val configResponse = response.getOrNull()
                // A successful but null value stores nothing and still returns success.
                configResponse?.let { configRepository.updateValue(it.toBabylistConfig()) }
                return Result.success()
            }
            return Result.retry()
        } catch (e: Exception) {
            Timber.e(e)
            return Result.failure()
        }
    }
}
