package st.babyli.babylist.menu

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.room.ExperimentalRoomApi
import androidx.room.MultiInstanceInvalidationService
import com.google.gson.Gson
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.screen.PopResult
import com.slack.circuit.runtime.screen.Screen
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import java.util.concurrent.TimeUnit
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.ResponseBody
import org.robolectric.Robolectric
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
import unnamed.StringResolver
import unnamed.UserSessionApi

/** The API server stand-in on loopback, and the small test plumbing the menu's tests share. */
object StandIn {
    fun start(): Pair<Process, String> {
        val server = ProcessBuilder("python3", "stubs/api-server/server.py", "--port", "0")
            .directory(File(System.getProperty("user.dir")))
            .redirectError(ProcessBuilder.Redirect.DISCARD)
            .also { it.environment()["API_SERVER_QUIET"] = "1" }
            .start()
        val firstLine = BufferedReader(InputStreamReader(server.inputStream)).readLine()
            ?: error("the API server stand-in printed nothing")
        val url = Regex("listening on (http://127\\.0\\.0\\.1:\\d+/)").find(firstLine)
            ?.groupValues?.get(1) ?: error("unexpected first line: $firstLine")
        return server to url
    }

    fun stop(server: Process) {
        server.destroy()
        server.waitFor(5, TimeUnit.SECONDS)
    }

    /** Room's invalidation service bound as the system would (the app's database asks for it). */
    @OptIn(ExperimentalRoomApi::class)
    fun bindRoomInvalidationService() {
        val app = RuntimeEnvironment.getApplication()
        val binder = Robolectric.setupService(MultiInstanceInvalidationService::class.java).onBind(Intent())
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MultiInstanceInvalidationService::class.java), binder)
    }

    /** Points the app's component at the stand-in and signs a new account up through it. */
    fun signUp(baseUrl: String, email: String) = runBlocking {
        val component = App.appComponent
        component.baseUrlStore.get().setBaseUrl(baseUrl)
        val auth = component.authRepository.get()
        val (session, headers) = UserSessionApi.createAccount(
            component.apiClient.get().create(AuthService::class.java),
            CreateAccountRequest(firstName = "Ada", lastName = "L", email = email, password = "secret12"),
        ).getOrThrow()
        auth.saveAuth(UserAuth(userId = session.user!!.id, email = session.user!!.email).updateAuthCredentials(headers))
        withTimeout(5_000) { auth.userStateFlow.first { it == AuthRepository.UserAuthState.LoggedIn } }
    }

    /** The app's error reporter, its reports kept in [errors]. */
    fun errorReporter(errors: MutableSharedFlow<ErrorData>) = ErrorReporter(
        errors,
        Converter<ResponseBody, ErrorResponse> { Gson().fromJson(it.string(), ErrorResponse::class.java) },
        StringResolver(RuntimeEnvironment.getApplication()),
        owner.lifecycleScope,
    )

    private val owner = object : LifecycleOwner {
        val registry = LifecycleRegistry.createUnsafe(this).also { it.currentState = Lifecycle.State.RESUMED }
        override val lifecycle: Lifecycle get() = registry
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Idles the main looper until [done] holds (work on other threads gets its time). */
    fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    /** Runs [present] in a composition and hands back a reader of its latest value. */
    fun <T> compose(present: @Composable () -> T): () -> T {
        var latest: T? = null
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { latest = present() }
        idle()
        return { idle(); latest!! }
    }
}

/** A navigator that only records what was asked of it. */
class RecordingNavigator : Navigator {
    val pops = mutableListOf<PopResult?>()
    val goTos = mutableListOf<Screen>()
    override fun goTo(screen: Screen) { goTos += screen }
    override fun pop(result: PopResult?): Screen? { pops += result; return null }
    override fun peek(): Screen? = null
    override fun peekBackStack(): ImmutableList<Screen> = persistentListOf()
    override fun resetRoot(newRoot: Screen, saveState: Boolean, restoreState: Boolean): ImmutableList<Screen> = persistentListOf()
}
