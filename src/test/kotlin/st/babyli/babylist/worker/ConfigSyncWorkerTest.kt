package st.babyli.babylist.worker

import android.app.Application
import android.os.Looper
import androidx.work.Configuration
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import st.babyli.babylist.App
import st.babyli.babylist.entry.ApiServer

/**
 * The config sync, queued as unique "config_sync" work the way the app queues it, runs under
 * WorkManager, reads the configuration from the API stand-in and puts it in the app's
 * configuration holder.
 */
@RunWith(RobolectricTestRunner::class)
class ConfigSyncWorkerTest {

    @Test
    fun queuedConfigSyncLoadsTheConfiguration() {
        val server = ApiServer()
        // Once shut down at the end, what WorkManager still hands it is dropped.
        val executor = ThreadPoolExecutor(1, 1, 0, TimeUnit.SECONDS, LinkedBlockingQueue(), ThreadPoolExecutor.DiscardPolicy())
        try {
            App.appComponent.baseUrlStore.get().setBaseUrl(server.baseUrl)
            val app = App.instance()
            // The host creates no content providers, so the manifest's WorkManager initializer does not
            // run here; it is set up as that initializer would,
            // naming the host's process as the default one so that queued work runs at once.
            WorkManager.initialize(app, Configuration.Builder()
                .setExecutor(executor)
                .setTaskExecutor(executor)
                .setDefaultProcessName(Application.getProcessName() ?: app.packageName)
                .build())
            assertEquals(false, app.configRepository.config.groupGiftEnabled)

            val request = OneTimeWorkRequestBuilder<ConfigSyncWorker>().build()
            WorkManager.getInstance(app)
                .beginUniqueWork("config_sync", ExistingWorkPolicy.KEEP, listOf(request))
                .enqueue()

            var info: WorkInfo? = null
            val deadline = System.currentTimeMillis() + 15_000
            while (System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                info = WorkManager.getInstance(app).getWorkInfoById(request.id).get()
                if (info?.state?.isFinished == true) break
                Thread.sleep(50)
            }
            assertEquals(WorkInfo.State.SUCCEEDED, info?.state)
            assertTrue(app.configRepository.config.groupGiftEnabled)
            assertEquals("10%", app.configRepository.config.groupGiftGoalAmountBufferPercentDisplay)
        } finally {
            // WorkManager's work ends with the test: nothing of it runs on into the next one.
            WorkManager.getInstance(App.instance()).cancelAllWork()
            executor.shutdown()
            executor.awaitTermination(5, TimeUnit.SECONDS)
            server.stop()
        }
    }
}
