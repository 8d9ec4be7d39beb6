/*
 * Runs CatalogCategorySyncWorker once under a WorkManager this test builds on its own
 * single-thread executor, after pointing the app at a new ApiServer. It then polls the work's info
 * until the work finishes or fifteen seconds pass, and reads the result from the CatalogCategory
 * cache. The finally block cancels the work, stops the executor, clears the WorkManager delegate
 * and stops the server, so none of it carries into the next test.
 */
package st.babyli.babylist.worker

import android.app.Application
import android.os.Looper
import androidx.work.Configuration
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import st.babyli.babylist.App
import st.babyli.babylist.entry.ApiServer
import st.babyli.babylist.model.catalog.CatalogCategory

/**
 * The catalog category sync, run under WorkManager, reads the catalog's category tree from the
 * API stand-in and keeps it in the categories cache.
 */
@RunWith(RobolectricTestRunner::class)
class CatalogCategorySyncWorkerTest {

    @Test
    fun syncCachesTheCatalogCategories() {
        val server = ApiServer()
        // One thread and an unbounded queue run tasks one at a time; DiscardPolicy drops tasks
        // handed over after shutdown instead of throwing.
        val executor = ThreadPoolExecutor(1, 1, 0, TimeUnit.SECONDS, LinkedBlockingQueue(), ThreadPoolExecutor.DiscardPolicy())
        try {
            // This must come before the enqueue so that the worker's requests reach this server.
            App.appComponent.baseUrlStore.get().setBaseUrl(server.baseUrl)
            val app = App.instance()
            // The host runs no WorkManager initializer; this test's own WorkManager is put in place
            // (WorkManager.initialize would keep an instance an earlier test set up on its executor).
            WorkManagerImpl.setDelegate(WorkManagerImpl(app, Configuration.Builder()
                .setExecutor(executor)
                .setTaskExecutor(executor)
                .setDefaultProcessName(Application.getProcessName() ?: app.packageName)
                .build()))

            val request = OneTimeWorkRequestBuilder<CatalogCategorySyncWorker>().build()
            WorkManager.getInstance(app).enqueue(request)

            var info: WorkInfo? = null
            val deadline = System.currentTimeMillis() + 15_000
            while (System.currentTimeMillis() < deadline) {
                // Idling the main looper lets WorkManager's main-thread callbacks run between
                // polls.
                shadowOf(Looper.getMainLooper()).idle()
                info = WorkManager.getInstance(app).getWorkInfoById(request.id).get()
                if (info?.state?.isFinished == true) break
                Thread.sleep(50)
            }
            // If the deadline passed first, info holds the last state seen, or null, and this
            // fails.
            assertEquals(WorkInfo.State.SUCCEEDED, info?.state)
            val categories = CatalogCategory.cachedCategories
            // The titles' order is checked too, not only which titles are present.
            assertEquals(listOf("Gear", "Nursery", "Feeding", "Diapering", "Bath"), categories.map { it.title })
            assertEquals(listOf("strollers", "car-seats", "baby-carriers"), categories[0].children.map { it.urlSlug })
        } finally {
            WorkManager.getInstance(App.instance()).cancelAllWork()
            executor.shutdown()
            executor.awaitTermination(5, TimeUnit.SECONDS)
            // With the delegate cleared, a later getInstance no longer returns this WorkManager
            // bound to a shut-down executor.
            WorkManagerImpl.setDelegate(null)
            server.stop()
        }
    }
}
