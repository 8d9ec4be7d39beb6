package st.babyli.babylist.registry

import android.os.Looper
import androidx.compose.runtime.AbstractApplier
import org.robolectric.Shadows.shadowOf
import androidx.compose.runtime.BroadcastFrameClock
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composition
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.snapshots.Snapshot
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.screen.PopResult
import com.slack.circuit.runtime.screen.Screen
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import okhttp3.ResponseBody
import org.robolectric.RuntimeEnvironment
import retrofit2.Converter
import st.babyli.babylist.App
import st.babyli.babylist.api.request.CreateAccountRequest
import st.babyli.babylist.model.user.UserAuth
import st.babyli.babylist.network.responses.ErrorResponse
import unnamed.AppComponent
import unnamed.AuthRepository
import unnamed.AuthService
import unnamed.ErrorData
import unnamed.ErrorReporter
import unnamed.StringResolver
import unnamed.UserSessionApi

/** Runs a presenter's composition on the caller's coroutine loop, frame by frame. */
class PresenterRun<T>(scope: CoroutineScope, present: @Composable () -> T) {
    private val clock = BroadcastFrameClock()
    private val job = Job(scope.coroutineContext[Job])
    private val recomposer = Recomposer(scope.coroutineContext + clock + job)
    private val composition = Composition(NoApplier, recomposer)
    private var latest: Any? = NONE

    init {
        scope.launch(scope.coroutineContext + clock + job) { recomposer.runRecomposeAndApplyChanges() }
        composition.setContent { latest = present() }
    }

    @Suppress("UNCHECKED_CAST")
    val state: T get() = latest as T

    /** Advances frames until [predicate] holds for the latest state. */
    suspend fun awaitState(predicate: (T) -> Boolean): T = withTimeout(10_000) {
        while (true) {
            Snapshot.sendApplyNotifications()
            clock.sendFrame(System.nanoTime())
            // Work the app posts to the main thread (this thread) runs between frames.
            shadowOf(Looper.getMainLooper()).idle()
            delay(5)
            if (latest !== NONE && predicate(state)) return@withTimeout state
        }
        @Suppress("UNREACHABLE_CODE") state
    }

    fun close() {
        composition.dispose()
        recomposer.cancel()
        job.cancel()
        // Main-thread work posted by the last writes runs now, before the test's looper is reset.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private object NONE
    private object NoApplier : AbstractApplier<Unit>(Unit) {
        override fun insertTopDown(index: Int, instance: Unit) {}
        override fun insertBottomUp(index: Int, instance: Unit) {}
        override fun remove(index: Int, count: Int) {}
        override fun move(from: Int, to: Int, count: Int) {}
        override fun onClear() {}
    }
}

/** A navigator that records where the presenter sent the user. */
class RecordingNavigator(root: Screen) : Navigator {
    val stack = ArrayDeque<Screen>().apply { add(root) }
    val results = mutableListOf<PopResult?>()
    override fun goTo(screen: Screen) { stack.addLast(screen) }
    override fun pop(result: PopResult?): Screen? { results.add(result); return stack.removeLastOrNull() }
    override fun peek(): Screen? = stack.lastOrNull()
    override fun peekBackStack(): ImmutableList<Screen> = stack.reversed().toImmutableList()
    override fun resetRoot(newRoot: Screen, saveState: Boolean, restoreState: Boolean): ImmutableList<Screen> {
        val old = stack.reversed().toImmutableList(); stack.clear(); stack.add(newRoot); return old
    }
}

/** The API server stand-in, started for a test class. */
class ApiServer {
    private val process: Process = ProcessBuilder("python3", "stubs/api-server/server.py", "--port", "0")
        .directory(File(System.getProperty("user.dir")))
        .redirectError(ProcessBuilder.Redirect.DISCARD)
        .also { it.environment()["API_SERVER_QUIET"] = "1" }
        .start()
    val baseUrl: String = run {
        val firstLine = BufferedReader(InputStreamReader(process.inputStream)).readLine()
            ?: error("the API server stand-in printed nothing")
        Regex("listening on (http://127\\.0\\.0\\.1:\\d+/)").find(firstLine)?.groupValues?.get(1)
            ?: error("unexpected first line: $firstLine")
    }

    fun stop() {
        process.destroy()
        process.waitFor()
    }
}

/** Signs a new user up on the stand-in, through the app's component, as the app does. */
object TestSession {
    suspend fun signUp(baseUrl: String, email: String, firstName: String = "Ada"): AppComponent {
        val component = App.appComponent
        component.baseUrlStore.get().setBaseUrl(baseUrl)
        val auth = component.authRepository.get()
        val (session, headers) = UserSessionApi.createAccount(
            component.apiClient.get().create(AuthService::class.java),
            CreateAccountRequest(firstName = firstName, lastName = "R", email = email, password = "secret12"),
        ).getOrThrow()
        auth.saveAuth(UserAuth(userId = session.user!!.id, email = session.user!!.email).updateAuthCredentials(headers))
        withTimeout(5_000) { auth.userStateFlow.first { it == AuthRepository.UserAuthState.LoggedIn } }
        return component
    }

    /**
     * The database binds Room's invalidation service (multi-instance invalidation); the host hands
     * a bound connection the service's own binder, as the system would.
     */
    @OptIn(androidx.room.ExperimentalRoomApi::class)
    fun bindRoomInvalidationService() {
        val app = RuntimeEnvironment.getApplication()
        val binder = org.robolectric.Robolectric.setupService(androidx.room.MultiInstanceInvalidationService::class.java).onBind(android.content.Intent())
        shadowOf(app).setComponentNameAndServiceForBindService(
            android.content.ComponentName(app, androidx.room.MultiInstanceInvalidationService::class.java), binder)
    }

    /**
     * The app keeps one database object for the process (AppDb.getInstance); each test's
     * application has its own files, so the next test must not get this test's object.
     */
    fun forgetAppDb() {
        awaitRepositoryWork()
        val field = st.babyli.babylist.database.AppDb::class.java.getDeclaredField("instance")
        field.isAccessible = true
        (field.get(null) as st.babyli.babylist.database.AppDb?)?.close()
        field.set(null, null)
    }

    /**
     * A cached repository stores each new value in the database on its own scope; a store still
     * running once the database is closed opens it again while the next test's application
     * starts. The repositories the component has built are shut down and their work awaited
     * first, as a process's end leaves none running.
     */
    private fun awaitRepositoryWork() {
        val component = runCatching { App.appComponent }.getOrNull() ?: return
        val held = dagger.internal.DoubleCheck::class.java.getDeclaredField("instance").apply { isAccessible = true }
        val scope = unnamed.CachedRepository::class.java.getDeclaredField("scope").apply { isAccessible = true }
        val jobs = component.javaClass.declaredFields.mapNotNull { field ->
            val provider = field.apply { isAccessible = true }.get(component) as? dagger.internal.DoubleCheck<*>
            (provider?.let { held.get(it) } as? unnamed.CachedRepository<*>)?.let { (scope.get(it) as CoroutineScope).coroutineContext[Job] }
        }
        kotlinx.coroutines.runBlocking { kotlinx.coroutines.withTimeoutOrNull(10_000) { jobs.forEach { it.cancelAndJoin() } } }
    }

    /** The app's error reporter; what it shows lands in [errors]. */
    fun errorReporter(errors: MutableSharedFlow<ErrorData>): ErrorReporter {
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry.createUnsafe(this).also { it.currentState = Lifecycle.State.RESUMED }
            override val lifecycle: Lifecycle get() = registry
        }
        val parser = Converter<ResponseBody, ErrorResponse> { Gson().fromJson(it.string(), ErrorResponse::class.java) }
        return ErrorReporter(errors, parser, StringResolver(RuntimeEnvironment.getApplication()), owner.lifecycleScope)
    }
}
