package st.babyli.babylist.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import api.ApiServiceHolder
import st.babyli.babylist.model.BLConfig
import logging.Logger2

class ConfigSyncWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        try {
            val response = ApiServiceHolder.apiService.getConfig()
            // Only a successful response with a body updates the config. Otherwise WorkManager
            // retries, and exceptions fail without retry.
            if (response.raw.isSuccessful && response.body != null) {
                val configResponse = response.body
                configResponse?.let { BLConfig.updateConfig(it) }
                return Result.success()
            }
            return Result.retry()
        } catch (e: Exception) {
            Logger2.e(e)
            return Result.failure()
        }
    }
}
