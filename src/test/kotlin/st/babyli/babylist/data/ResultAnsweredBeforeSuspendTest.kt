package st.babyli.babylist.data

import android.content.Context
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import java.util.concurrent.AbstractExecutorService
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import okhttp3.Dispatcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import st.babyli.babylist.api.ApiClient
import st.babyli.babylist.api.exception.UnauthedException
import st.babyli.babylist.entry.ApiServer
import unnamed.BaseUrlStore
import unnamed.ConfigApi
import unnamed.ResultCallAdapter
import unnamed.UserApi

/**
 * The app's Retrofit set-up with one change: its HTTP client runs each call on the calling thread,
 * so the stand-in's answer always comes before the suspend call can suspend (what a fast loopback
 * answer sometimes does). The Result still reaches the caller as the adapter made it: the body on
 * success, UnauthedException on a 401.
 */
@RunWith(RobolectricTestRunner::class)
class ResultAnsweredBeforeSuspendTest {

    private object OnCallingThread : AbstractExecutorService() {
        override fun execute(command: Runnable) = command.run()
        override fun shutdown() {}
        override fun shutdownNow(): MutableList<Runnable> = mutableListOf()
        override fun isShutdown() = false
        override fun isTerminated() = false
        override fun awaitTermination(timeout: Long, unit: TimeUnit) = true
    }

    @Test
    fun anAnswerBeforeTheCallSuspendsReachesTheCallerAsAResult() = runBlocking {
        val server = ApiServer()
        try {
            val context = RuntimeEnvironment.getApplication()
            val settings = BaseUrlStore(context.getSharedPreferences("api", Context.MODE_PRIVATE))
            settings.setBaseUrl(server.baseUrl)
            val gson = GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()
            val client = ApiClient(settings, gson, { null }, {})
            val retrofit = client.retrofit().newBuilder()
                .client(client.okHttpClient.newBuilder().dispatcher(Dispatcher(OnCallingThread)).build())
                .build()

            val config = ResultCallAdapter.createService(retrofit, ConfigApi::class.java).getConfig()
            assertEquals(listOf("registry-shop.example"), config.getOrThrow().storesSupportingCart)

            val error = ResultCallAdapter.createService(retrofit, UserApi::class.java).getUser().exceptionOrNull()
            assertTrue("expected UnauthedException, got $error", error is UnauthedException)
            assertEquals(401, (error as UnauthedException).response.code())
        } finally {
            server.stop()
        }
    }
}
