/*
 * Exercises RegistryRepository, the switch layer that combines the component's active-registry
 * repository, its registry list and an ErrorReporter. A main-looper lifecycle owner and a bound
 * Room invalidation service are set up first. The test then signs up, creates a second registry
 * (which becomes active), and switches back by slug. Unknown slugs and ids must yield failed
 * Results, and the 404 is checked in the one error the reporter emitted. Reporting goes through
 * the main looper, so the looper is idled before reading the error.
 */
package st.babyli.babylist.data

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.room.ExperimentalRoomApi
import androidx.room.MultiInstanceInvalidationService
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.ResponseBody
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Converter
import st.babyli.babylist.App
import st.babyli.babylist.api.request.CreateAccountRequest
import st.babyli.babylist.model.user.UserAuth
import unnamed.AuthRepository
import unnamed.AuthService
import unnamed.ErrorData
import unnamed.ErrorReporter
import st.babyli.babylist.network.responses.ErrorResponse
import unnamed.RegistryItem
import unnamed.RegistryRepository
import unnamed.StringResolver
import unnamed.UserSessionApi

/**
 * Switching registries through the app's switch call (RegistryRepository over the component's
 * ActiveRegistryRepository and registry list): by slug back to the first registry after a second one
 * was created, an unknown slug failing, and an unknown registry id failing with the API's 404
 * shown through the error reporter with the server's title and message.
 */
@RunWith(RobolectricTestRunner::class)
class RegistrySwitchTest {

    /**
     * One local server per class, as in the other registry tests; the URL comes from its first
     * printed line.
     */
    companion object {
        private lateinit var server: Process
        private lateinit var baseUrl: String

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Port 0 lets the server choose; stderr is discarded so only stdout is read.
            server = ProcessBuilder("python3", "stubs/api-server/server.py", "--port", "0")
                .directory(File(System.getProperty("user.dir")))
                .redirectError(ProcessBuilder.Redirect.DISCARD)
                .also { it.environment()["API_SERVER_QUIET"] = "1" }
                .start()
            // readLine blocks until the first line arrives; null fails class set-up.
            val firstLine = BufferedReader(InputStreamReader(server.inputStream)).readLine()
                ?: error("the API server stand-in printed nothing")
            baseUrl = Regex("listening on (http://127\\.0\\.0\\.1:\\d+/)").find(firstLine)
                ?.groupValues?.get(1) ?: error("unexpected first line: $firstLine")
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            // Waits at most five seconds after destroy(); the result is not checked.
            server.destroy()
            server.waitFor(5, TimeUnit.SECONDS)
        }
    }

    /**
     * Supplies the lifecycleScope handed to the ErrorReporter. That scope runs on the main
     * dispatcher, and it stays active while the owner has not reached DESTROYED.
     */
    private val owner = object : LifecycleOwner {
        // Set straight to RESUMED so the scope is usable from the start; nothing moves it back
        // down during the test.
        val registry = LifecycleRegistry(this).also { it.currentState = Lifecycle.State.RESUMED }
        override val lifecycle: Lifecycle get() = registry
    }

    /**
     * The database binds Room's invalidation service (multi-instance invalidation); the host hands
     * a bound connection the service's own binder, as the system would.
     */
    @OptIn(ExperimentalRoomApi::class)
    @Before
    fun bindRoomInvalidationService() {
        // Runs before each test, so every test sees the binding registered.
        val app = RuntimeEnvironment.getApplication()
        // Creates the service under Robolectric and takes the binder its onBind returns.
        val binder = Robolectric.setupService(MultiInstanceInvalidationService::class.java).onBind(Intent())
        // After this, a bindService for that component connects with this binder, so the
        // connection gets the service's own binder.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MultiInstanceInvalidationService::class.java), binder)
    }

    @Test
    fun switchingBySlugAndTheErrorsOfUnknownOnes() = runBlocking {
        val component = App.appComponent
        component.baseUrlStore.get().setBaseUrl(baseUrl)
        val auth = component.authRepository.get()
        val (session, headers) = UserSessionApi.createAccount(
            component.apiClient.get().create(AuthService::class.java),
            CreateAccountRequest(firstName = "Lin", lastName = "S", email = "lin.switch@example.com", password = "secret12"),
        ).getOrThrow()
        auth.saveAuth(UserAuth(userId = session.user!!.id, email = session.user!!.email).updateAuthCredentials(headers))
        withTimeout(5_000) { auth.userStateFlow.first { it == AuthRepository.UserAuthState.LoggedIn } }

        // Served from the singleton component, so it shares the session saved above.
        val registries = component.registryRepo.get()
        // The default registry created at sign-up.
        val first = registries.awaitRegistryLoad().getOrThrow()
        val second = registries.createRegistry("Second list", null, "expecting", null, null, null).getOrThrow()
        // Creating a registry also makes it the active one, as getRegistry2 shows here.
        assertEquals(second.id, registries.getRegistry2()!!.id)

        // A replay of 1 keeps the latest ErrorData without a collector, so replayCache can be read
        // afterwards.
        val errors = MutableSharedFlow<ErrorData>(replay = 1)
        // A plain Gson with no naming policy reads the error body, so its JSON keys must match
        // ErrorResponse's field names as they stand. string() reads the body once.
        val parser = Converter<ResponseBody, ErrorResponse> { Gson().fromJson(it.string(), ErrorResponse::class.java) }
        val reporter = ErrorReporter(errors, parser, StringResolver(RuntimeEnvironment.getApplication()), owner.lifecycleScope)
        val switcher = RegistryRepository(registries, component.registryListProvider.get(), reporter)

        // Looks up the first registry by its slug from the list and makes it active again; the
        // result is marked SWITCHED.
        val switched = switcher.lookupRegistry(first.urlSlug).getOrThrow()
        assertEquals(RegistryItem(first.id, first.title, RegistryItem.RegistryItemState.SWITCHED), switched)
        assertEquals(first.id, registries.getRegistry2()!!.id)

        // Only the failure is checked here; the reporter output is checked after the id lookup
        // below.
        assertTrue(switcher.lookupRegistry("no-such-list").isFailure)

        // Id 9999 is not expected to exist on a freshly started server, so the API answers 404.
        assertTrue(switcher.loadRegistry(9999).isFailure)
        // Runs the work queued on the main looper, including anything the reporter posted through
        // the lifecycle scope, before the replay cache is read.
        shadowOf(Looper.getMainLooper()).idle()
        // single() throws unless exactly one error is in the cache.
        val shown = errors.replayCache.single()
        assertEquals("Not found", shown.title)
        assertEquals("Registry not found", shown.message)
        assertEquals(404, shown.meta!!.httpCode)
        // Stops the component repository's work before the test ends.
        registries.shutdown()
    }
}
