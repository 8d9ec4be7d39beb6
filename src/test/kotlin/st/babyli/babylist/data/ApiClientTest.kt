/*
 * Runs the app's ApiClient against a local Python API server on loopback and checks how its
 * Result-returning calls turn HTTP outcomes into values and typed exceptions. The companion object
 * starts one server for the whole class and reads its URL; the test then builds the client by hand
 * over its own preferences, Room file and auth repository. The order in the test matters: the
 * anonymous call first, then sign-up and storing the session, a wait until the auth state says
 * LoggedIn, then the authenticated calls and a duplicate sign-up.
 */
package st.babyli.babylist.data

import android.content.Context
import androidx.room.Room
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import st.babyli.babylist.api.ApiClient
import st.babyli.babylist.api.exception.ApiException
import st.babyli.babylist.api.exception.LegacyInvalidFormFieldException
import st.babyli.babylist.api.exception.UnauthedException
import st.babyli.babylist.model.user.UserAuth
import st.babyli.babylist.api.request.CreateAccountRequest
import st.babyli.babylist.database.AppDb
import unnamed.AuthRepository
import unnamed.AuthService
import unnamed.UserSessionApi
import unnamed.BaseUrlStore
import unnamed.RegistriesApi
import unnamed.UserApi
import unnamed.UserAuthStore

/**
 * The app's API client pointed, through its API environment setting, at the API server stand-in
 * on loopback: a call without a session comes back as the UnauthedException failure the code
 * maps 401 to; after signing up through the app's session call, the stored session goes with the
 * same call and it succeeds.
 */
@RunWith(RobolectricTestRunner::class)
class ApiClientTest {

    /**
     * Shared by every test in the class: one server process, started before the first test and
     * stopped after the last.
     */
    companion object {
        private lateinit var server: Process
        private lateinit var baseUrl: String

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Port 0 leaves the choice of a free port to the server, so the real URL is only known
            // from what it prints. Its error stream is dropped, and API_SERVER_QUIET is set only
            // in the child's environment.
            server = ProcessBuilder("python3", "stubs/api-server/server.py", "--port", "0")
                .directory(File(System.getProperty("user.dir")))
                .redirectError(ProcessBuilder.Redirect.DISCARD)
                .also { it.environment()["API_SERVER_QUIET"] = "1" }
                .start()
            // Blocks until the server prints its first line; null means the process closed its
            // output without printing, and error() then fails the class set-up.
            val firstLine = BufferedReader(InputStreamReader(server.inputStream)).readLine()
                ?: error("the API server stand-in printed nothing")
            baseUrl = Regex("listening on (http://127\\.0\\.0\\.1:\\d+/)").find(firstLine)
                ?.groupValues?.get(1) ?: error("unexpected first line: $firstLine")
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            // destroy() only asks the process to end; waitFor then gives it at most five seconds
            // and ignores whether it exited.
            server.destroy()
            server.waitFor(5, TimeUnit.SECONDS)
        }
    }

    /**
     * Maps camelCase Kotlin fields to snake_case JSON keys, so firstName is sent as first_name.
     */
    private val gson = GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()

    @Test
    fun withoutASessionTheUserCallFailsAsUnauthedAndWithOneItSucceeds() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val settings = BaseUrlStore(context.getSharedPreferences("api", Context.MODE_PRIVATE))
        settings.setBaseUrl(baseUrl)

        val db = Room.databaseBuilder(context, AppDb::class.java, "api-session.db").build()
        val auth = AuthRepository(UserAuthStore(db.userAuthDao(), Dispatchers.IO), db.userAuthDao(), Dispatchers.IO)
        // The session lambda is evaluated again on each call, so the same client and userApi pick
        // up the session saved later in this test without being rebuilt.
        val client = ApiClient(settings, gson, { auth.currentUserAuth }, auth::saveAuth)
        val userApi = client.create(UserApi::class.java)

        // Nothing is saved in this fresh Room file yet, so the call goes out without a session.
        val anonymous = userApi.getUser()
        val error = anonymous.exceptionOrNull()
        assertTrue("expected UnauthedException, got $error", error is UnauthedException)
        assertEquals(401, (error as UnauthedException).response.code())

        // Sign up through the app's session call; the session comes back in the headers.
        val authService = client.create(AuthService::class.java)
        val (session, headers) = UserSessionApi.createAccount(
            authService,
            CreateAccountRequest(firstName = "Ada", lastName = "L", email = "ada.client@example.com", password = "secret12"),
        ).getOrThrow()
        // The !! fails the test if the sign-up response carries no user.
        auth.saveAuth(UserAuth(userId = session.user!!.id, email = session.user!!.email).updateAuthCredentials(headers))
        // saveAuth's effect is seen only through userStateFlow, so the test waits up to 5000 ms
        // for LoggedIn before the next call; otherwise withTimeout throws and the test fails.
        withTimeout(5_000) { auth.userStateFlow.first { it == AuthRepository.UserAuthState.LoggedIn } }

        val user = userApi.getUser().getOrThrow().user
        assertEquals("ada.client@example.com", user.email)

        // The registry the account got at sign-up, loaded through the app's registries call.
        val registries = client.create(RegistriesApi::class.java)
            .getRegistries(includeCategories = true, includeNumItems = true, includeInactive = false)
            .getOrThrow().registries
        assertEquals(listOf("Ada's Baby Registry"), registries.map { it.title })

        // Signing up again with the same email: a 422 the legacy field-error form reads.
        val again = UserSessionApi.createAccount(
            authService,
            CreateAccountRequest(firstName = "Ada", email = "ada.client@example.com", password = "secret12"),
        ).exceptionOrNull()
        assertTrue("expected ApiException, got $again", again is ApiException)
        assertEquals(422, (again as ApiException).code)
        // The !! fails the test if fromResponse cannot read field errors from the 422 body.
        val fields = LegacyInvalidFormFieldException.fromResponse(again.response)!!.fields
        assertEquals(listOf("user.email"), fields.map { it.name })
        // Reached only when every assertion above has passed.
        db.close()
    }
}
