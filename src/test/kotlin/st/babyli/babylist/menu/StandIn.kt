/*
 * Collects the plumbing the menu tests share around a running app: starting and stopping the API
 * server process, binding Room's invalidation service, a signed-up Session built from the app's
 * own data classes, an error reporter, and Robolectric looper and Compose semantics helpers.
 * Waiting is done by polling: idle the main looper, test a condition, sleep, with until bounded by
 * wall time and awaitTexts by rounds. The semantics helpers walk the view tree down to each
 * Compose root and then through its unmerged semantics tree. RecordingNavigator only logs goTo and
 * pop calls and keeps no back stack.
 */
package st.babyli.babylist.menu

import android.app.Activity
import android.content.ComponentName
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.time.Duration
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
import android.content.Context
import androidx.room.Room
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import kotlinx.coroutines.Dispatchers
import st.babyli.babylist.api.ApiClient
import st.babyli.babylist.database.AppDb
import unnamed.BaseUrlStore
import unnamed.RegistryV3Api
import unnamed.ActiveRegistryRepository
import unnamed.UserApi
import unnamed.UserAuthStore
import unnamed.UserV3Repository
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
    /**
     * Runs the Python server from the project directory with port 0, so the URL has to be read
     * back from its first printed line. Stderr is discarded and API_SERVER_QUIET is set in its
     * environment. Returns the process together with a base URL that ends in a slash.
     */
    fun start(): Pair<Process, String> {
        val server = ProcessBuilder("python3", "stubs/api-server/server.py", "--port", "0")
            .directory(File(System.getProperty("user.dir")))
            .redirectError(ProcessBuilder.Redirect.DISCARD)
            .also { it.environment()["API_SERVER_QUIET"] = "1" }
            .start()
        // readLine blocks until the server prints a line. End of stream gives null, which fails
        // with an error.
        val firstLine = BufferedReader(InputStreamReader(server.inputStream)).readLine()
            ?: error("the API server stand-in printed nothing")
        // Only a loopback http URL with a numeric port is accepted. Group 1 keeps the trailing
        // slash, so callers can append paths such as events/<id> directly.
        val url = Regex("listening on (http://127\\.0\\.0\\.1:\\d+/)").find(firstLine)
            ?.groupValues?.get(1) ?: error("unexpected first line: $firstLine")
        return server to url
    }

    /**
     * destroy asks the process to end and waitFor gives it up to five seconds; stop returns after
     * that whether or not it has exited.
     */
    fun stop(server: Process) {
        server.destroy()
        server.waitFor(5, TimeUnit.SECONDS)
    }

    /** Room's invalidation service bound as the system would (the app's database asks for it). */
    @OptIn(ExperimentalRoomApi::class)
    fun bindRoomInvalidationService() {
        val app = RuntimeEnvironment.getApplication()
        // Robolectric creates the service and its binder, and the shadow application hands that
        // binder to any bind request for this component name.
        val binder = Robolectric.setupService(MultiInstanceInvalidationService::class.java).onBind(Intent())
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MultiInstanceInvalidationService::class.java), binder)
    }

    /**
     * The app's data objects made as its component makes them (own database file, API
     * environment setting pointed at the stand-in), with a new account signed up through them.
     */
    class Session(baseUrl: String, email: String, name: String) {
        private val context = RuntimeEnvironment.getApplication()
        /**
         * Each session gets its own database file named after name, so sessions with different
         * names keep separate data.
         */
        val db: AppDb = Room.databaseBuilder(context, AppDb::class.java, "$name.db").build()
        /**
         * The preferences file is keyed by name too, and the base URL is stored before the client
         * is built, so its requests go to the given server.
         */
        val baseUrlStore = BaseUrlStore(context.getSharedPreferences(name, Context.MODE_PRIVATE)).also { it.setBaseUrl(baseUrl) }
        /**
         * Auth state lives in this session's database. The client reads current credentials
         * through the lambda and stores refreshed ones through saveAuth.
         */
        val auth = AuthRepository(UserAuthStore(db.userAuthDao(), Dispatchers.IO), db.userAuthDao(), Dispatchers.IO)
        /**
         * The Gson instance maps camelCase fields to snake_case JSON names and parses leniently.
         */
        val client = ApiClient(
            baseUrlStore,
            GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).setLenient().create(),
            { auth.currentUserAuth },
            auth::saveAuth,
        )
        val users = UserV3Repository(client.create(UserApi::class.java), Dispatchers.IO)
        /**
         * Lazy, so the repository is created on first use. close() touches it and so creates it if
         * nothing else did.
         */
        val registries by lazy { ActiveRegistryRepository(client.create(RegistryV3Api::class.java), db.registryDao(), Dispatchers.IO, users) }

        init {
            // Signing up happens during construction. The account is created, the returned user
            // and headers are saved as the current auth, and construction waits up to five seconds
            // for the auth flow to report LoggedIn. A failed request or the timeout throws out of
            // the constructor.
            runBlocking {
                val (session, headers) = UserSessionApi.createAccount(
                    client.create(AuthService::class.java),
                    CreateAccountRequest(firstName = "Ada", lastName = "L", email = email, password = "secret12"),
                ).getOrThrow()
                auth.saveAuth(UserAuth(userId = session.user!!.id, email = session.user!!.email).updateAuthCredentials(headers))
                withTimeout(5_000) { auth.userStateFlow.first { it == AuthRepository.UserAuthState.LoggedIn } }
            }
        }

        fun close() {
            // The repository is shut down before the database it uses is closed.
            registries.shutdown()
            db.close()
        }
    }

    /** The app's error reporter, its reports kept in [errors]. */
    fun errorReporter(errors: MutableSharedFlow<ErrorData>) = ErrorReporter(
        errors,
        Converter<ResponseBody, ErrorResponse> { Gson().fromJson(it.string(), ErrorResponse::class.java) },
        StringResolver(RuntimeEnvironment.getApplication()),
        owner.lifecycleScope,
    )

    /**
     * A lifecycle owner with no activity behind it, held at RESUMED, so the lifecycleScope given
     * to every error reporter stays active for the whole test process.
     */
    private val owner = object : LifecycleOwner {
        // createUnsafe skips the main-thread check, so the state can be set from whatever thread
        // first touches the object.
        val registry = LifecycleRegistry.createUnsafe(this).also { it.currentState = Lifecycle.State.RESUMED }
        override val lifecycle: Lifecycle get() = registry
    }

    /**
     * Runs the tasks already due on the main looper without advancing its clock.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Idles the main looper until [done] holds (work on other threads gets its time). */
    fun until(done: () -> Boolean) {
        // Allows 30 seconds of wall time and polls about every 20 ms; once the deadline passes
        // with the condition still false, check throws timed out.
        val end = System.currentTimeMillis() + 30_000
        while (true) {
            // The looper is idled before each check so main-thread results are visible, and the
            // sleep gives background threads time to progress.
            idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    /** The texts [activity]'s Compose content shows, once [done] holds for them (frames move on meanwhile). */
    fun awaitTexts(activity: Activity, done: (List<String>) -> Boolean): List<String> {
        // At most 200 rounds. Each round advances the main looper clock by 16 ms and sleeps 25 ms,
        // which adds up to 3.2 s of looper time and 5 s of sleep before the error lists the texts
        // last seen.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            val texts = nodes(activity.window.decorView).flatMap { it.texts() }
            if (done(texts)) return texts
            Thread.sleep(25)
        }
        error("never shown: ${nodes(activity.window.decorView).flatMap { it.texts() }}")
    }

    /** Taps the node that shows [text], through its nearest clickable ancestor. */
    fun tap(activity: Activity, text: String) {
        awaitTexts(activity) { text in it }
        // Starts at the first node showing the text and climbs through its parents to the first
        // one with OnClick, since the text node is not necessarily the clickable one. first throws
        // if no ancestor is clickable.
        generateSequence(nodes(activity.window.decorView).first { text in it.texts() }) { it.parent }
            .first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()
        idle()
    }

    /**
     * Reads the node's own Text property, giving an empty list when it has none.
     */
    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> all(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Depth-first, each node before its children.
     */
    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    /** Runs [present] in a composition and hands back a reader of its latest value. */
    fun <T> compose(present: @Composable () -> T): () -> T {
        // latest is reassigned on every recomposition, so the reader returns the newest value
        // present produced.
        var latest: T? = null
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { latest = present() }
        idle()
        // The reader idles first so pending recompositions apply; the !! throws if present never
        // ran.
        return { idle(); latest!! }
    }
}

/** A navigator that only records what was asked of it. */
class RecordingNavigator : Navigator {
    /**
     * Every pop is logged here, including a null result.
     */
    val pops = mutableListOf<PopResult?>()
    val goTos = mutableListOf<Screen>()
    override fun goTo(screen: Screen) { goTos += screen }
    /**
     * pop logs the result and returns null; peek and peekBackStack likewise report no screens.
     */
    override fun pop(result: PopResult?): Screen? { pops += result; return null }
    override fun peek(): Screen? = null
    override fun peekBackStack(): ImmutableList<Screen> = persistentListOf()
    /**
     * resetRoot neither records nor changes anything and returns an empty list.
     */
    override fun resetRoot(newRoot: Screen, saveState: Boolean, restoreState: Boolean): ImmutableList<Screen> = persistentListOf()
}
