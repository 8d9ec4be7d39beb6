/*
 * Starts a Python API server process once for the class, reads the address it prints, and drives
 * ApiSwitcherOverlayPresenter in a Robolectric activity's composition over a BaseUrlStore backed
 * by shared preferences. Each test reads state through the closure that present returns, which
 * idles the main looper first, so the composition has recomposed after every event. The first test
 * picks an option built from the server's address, then checks the store, the presenter's
 * selection, DeepLinkParser's product URL and a real ApiClient call. The second seeds the store
 * first, then checks how an unknown URL, a null choice and a staging choice are handled.
 */
package st.babyli.babylist.menu

import android.content.Context
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.room.Room
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import st.babyli.babylist.api.ApiClient
import st.babyli.babylist.api.exception.UnauthedException
import st.babyli.babylist.database.AppDb
import unnamed.ApiOption
import unnamed.ApiSwitcherOverlayPresenter
import unnamed.ApiSwitcherState
import unnamed.AuthRepository
import unnamed.BaseUrlStore
import unnamed.DeepLinkParser
import unnamed.StringResolver
import unnamed.UserApi
import unnamed.UserAuthStore

/**
 * The debug menu's API environment switcher over the app's API environment setting: the stored
 * URL picks the selected environment, choosing one stores its URL, and clients built afterwards
 * talk to it (here the API server stand-in).
 */
@RunWith(RobolectricTestRunner::class)
class ApiSwitcherTest {

    companion object {
        private lateinit var server: Process
        private lateinit var standIn: String

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Port 0 lets the server choose a free port, and the real address is read from the
            // first line it writes to stdout. Stderr is discarded and API_SERVER_QUIET is set in
            // its environment. The working directory is the project directory, so the relative
            // script path resolves.
            server = ProcessBuilder("python3", "stubs/api-server/server.py", "--port", "0")
                .directory(File(System.getProperty("user.dir")))
                .redirectError(ProcessBuilder.Redirect.DISCARD)
                .also { it.environment()["API_SERVER_QUIET"] = "1" }
                .start()
            // Blocks until the server prints its first line. A null means the stream closed first,
            // and that fails class setup.
            val firstLine = BufferedReader(InputStreamReader(server.inputStream)).readLine()
                ?: error("the API server stand-in printed nothing")
            // Captures only the loopback http URL with its port and trailing slash. Later code
            // compares this value with stored URLs and appends paths to it. Any other first line
            // fails setup.
            standIn = Regex("listening on (http://127\\.0\\.0\\.1:\\d+/)").find(firstLine)
                ?.groupValues?.get(1) ?: error("unexpected first line: $firstLine")
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            // Destroys the process and then waits up to five seconds for it to end; the result of
            // the wait is ignored.
            server.destroy()
            server.waitFor(5, TimeUnit.SECONDS)
        }
    }

    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * The presenter and ApiClient both read this one store, which is how a selection reaches
     * clients built afterwards.
     */
    private val store = BaseUrlStore(context.getSharedPreferences("api-switcher", Context.MODE_PRIVATE))

    /**
     * Runs the tasks queued on the main looper, so recompositions and posted work are done before
     * state is read.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the presenter in a composition and hands back its latest state. */
    private fun present(presenter: ApiSwitcherOverlayPresenter): () -> ApiSwitcherState {
        // Each composition of the presenter writes this value. The closure reads it after idling,
        // so it reflects every event sent since the last read.
        var latest: ApiSwitcherState? = null
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { latest = presenter.present() }
        idle()
        // latest!! fails the test if the composition never ran.
        return { idle(); latest!! }
    }

    /**
     * Each call builds a fresh presenter over the shared store, so a later presenter reads
     * whatever an earlier one stored.
     */
    private fun presenter() = ApiSwitcherOverlayPresenter({ }, store, StringResolver(context))

    @Test
    fun choosingAnEnvironmentPointsTheAppsClientsAtIt() = runBlocking {
        val state = present(presenter())
        // Nothing stored yet: the production environment is the selected one.
        assertEquals(ApiSwitcherOverlayPresenter.PRODUCTION, state().selectedEnvironment)
        assertEquals("https://www.registry.example/", state().baseUrl)

        // The name "local" matches what the presenter reports for a stored URL that fits no known
        // environment, as the second test shows.
        val standInOption = ApiOption("local", standIn)
        state().onEnvironmentSelected(standInOption)
        assertEquals(standIn, store.getBaseUrl())
        assertEquals(standInOption, state().selectedEnvironment)
        // The web addresses the app builds (a product's page) follow it too.
        assertEquals("${standIn}gp/-/5/9", DeepLinkParser.buildProductUrlByIds(5, 9))

        // A client built now reaches the stand-in, which answers an anonymous user call with 401.
        val gson = GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()
        val db = Room.databaseBuilder(context, AppDb::class.java, "api-switcher.db").build()
        val auth = AuthRepository(UserAuthStore(db.userAuthDao(), Dispatchers.IO), db.userAuthDao(), Dispatchers.IO)
        // ApiClient takes its base URL from the store, so the request goes to the local server.
        // getUser returns a Result, and exceptionOrNull pulls out its failure.
        val error = ApiClient(store, gson, { auth.currentUserAuth }, auth::saveAuth)
            .create(UserApi::class.java).getUser().exceptionOrNull()
        assertTrue("expected the stand-in's 401, got $error", error is UnauthedException)
        db.close()
    }

    @Test
    fun aStoredUrlOfNoKnownEnvironmentShowsAsLocalAndANullChoiceChangesNothing() {
        // The store is seeded before composing, so the presenter's first read sees a URL that
        // matches none of its environments.
        store.setBaseUrl(standIn)
        val state = present(presenter())
        assertEquals(ApiOption("local", standIn), state().selectedEnvironment)
        assertEquals(standIn, state().baseUrl)

        // A null choice leaves the stored URL unchanged.
        state().onEnvironmentSelected(null)
        assertEquals(standIn, store.getBaseUrl())

        // A staging environment is matched by its URL when the presenter next reads the setting.
        val staging3 = state().environments.first { it.name == "Staging 3" }
        assertEquals("https://staging3.registry.example/", staging3.url)
        state().onEnvironmentSelected(staging3)
        // A new presenter, composed in a new activity, reads the stored staging URL back as the
        // staging option.
        assertEquals(staging3, present(presenter())().selectedEnvironment)
    }
}
