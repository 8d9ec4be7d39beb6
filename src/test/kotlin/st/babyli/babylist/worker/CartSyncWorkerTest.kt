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
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import st.babyli.babylist.App
import st.babyli.babylist.api.request.BabylistCartItemsRequest
import st.babyli.babylist.entry.ApiServer
import st.babyli.babylist.model.CartController
import st.babyli.babylist.registry.TestSession
import unnamed.BabylistCartApi

/**
 * The cart sync, run under WorkManager for a signed-in user, reads the user's cart from the API
 * stand-in and puts it in the app's cart repository, where the cart controller finds its items.
 */
@RunWith(RobolectricTestRunner::class)
class CartSyncWorkerTest {

    @Test
    fun syncPutsTheServersCartInTheAppsCart() {
        val server = ApiServer()
        val executor = ThreadPoolExecutor(1, 1, 0, TimeUnit.SECONDS, LinkedBlockingQueue(), ThreadPoolExecutor.DiscardPolicy())
        try {
            val component = runBlocking { TestSession.signUp(server.baseUrl, "cart.sync@example.com") }
            // The cart changes on the server only; the app's cart has not been read yet.
            runBlocking {
                component.apiClient.get().create(BabylistCartApi::class.java)
                    .addCartItem(BabylistCartItemsRequest.create(productId = 104, quantity = 2)).getOrThrow()
            }
            assertNull(component.cartManager.get().getCart())

            val info = runSync(executor) { it.state.isFinished }
            assertEquals(WorkInfo.State.SUCCEEDED, info.state)
            assertEquals(2, component.cartManager.get().getCart()?.availableItemCount)
            assertEquals(2, CartController.get().getBabylistCart().findItemInCart(104)?.quantity)
        } finally {
            WorkManager.getInstance(App.instance()).cancelAllWork()
            executor.shutdown()
            executor.awaitTermination(5, TimeUnit.SECONDS)
            WorkManagerImpl.setDelegate(null)
            server.stop()
        }
    }

    /** Signed out, the API refuses the cart: the sync is tried again later and the app's cart stays unread. */
    @Test
    fun aRefusedSyncIsRetried() {
        val server = ApiServer()
        val executor = ThreadPoolExecutor(1, 1, 0, TimeUnit.SECONDS, LinkedBlockingQueue(), ThreadPoolExecutor.DiscardPolicy())
        try {
            App.appComponent.baseUrlStore.get().setBaseUrl(server.baseUrl)
            val info = runSync(executor) { it.runAttemptCount > 0 && it.state != WorkInfo.State.RUNNING }
            assertEquals(WorkInfo.State.ENQUEUED, info.state)
            assertNull(App.appComponent.cartManager.get().getCart())
        } finally {
            WorkManager.getInstance(App.instance()).cancelAllWork()
            executor.shutdown()
            executor.awaitTermination(5, TimeUnit.SECONDS)
            WorkManagerImpl.setDelegate(null)
            server.stop()
        }
    }

    /**
     * Enqueues the sync on this test's own WorkManager (the host runs no WorkManager initializer)
     * and waits until [done] holds for its work info.
     */
    private fun runSync(executor: ThreadPoolExecutor, done: (WorkInfo) -> Boolean): WorkInfo {
        val app = App.instance()
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, Configuration.Builder()
            .setExecutor(executor)
            .setTaskExecutor(executor)
            .setDefaultProcessName(Application.getProcessName() ?: app.packageName)
            .build()))
        val request = OneTimeWorkRequestBuilder<CartSyncWorker>().build()
        WorkManager.getInstance(app).enqueue(request)
        var info: WorkInfo? = null
        val deadline = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            info = WorkManager.getInstance(app).getWorkInfoById(request.id).get()
            if (info != null && done(info)) break
            Thread.sleep(50)
        }
        return info!!
    }
}
