package st.babyli.babylist.data

import android.content.Context
import androidx.room.Room
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import st.babyli.babylist.api.ApiClient
import st.babyli.babylist.api.exception.UnauthedException
import st.babyli.babylist.model.user.UserAuth
import unnamed.AuthRepository
import unnamed.BaseUrlStore
import unnamed.UserApi
import unnamed.UserAuthStore

/**
 * The app's API client pointed, through its API environment setting, at the API server stand-in
 * on loopback: a call without a session comes back as the UnauthedException failure the code
 * maps 401 to, and once a session is stored the same call carries it and succeeds.
 */
@RunWith(RobolectricTestRunner::class)
class ApiClientTest {

    companion object {
        private lateinit var server: Process
        private lateinit var baseUrl: String

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = ProcessBuilder("python3", "stubs/api-server/server.py", "--port", "0")
                .directory(File(System.getProperty("user.dir")))
                .redirectError(ProcessBuilder.Redirect.DISCARD)
                .also { it.environment()["API_SERVER_QUIET"] = "1" }
                .start()
            val firstLine = BufferedReader(InputStreamReader(server.inputStream)).readLine()
                ?: error("the API server stand-in printed nothing")
            baseUrl = Regex("listening on (http://127\\.0\\.0\\.1:\\d+/)").find(firstLine)
                ?.groupValues?.get(1) ?: error("unexpected first line: $firstLine")
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.destroy()
            server.waitFor(5, TimeUnit.SECONDS)
        }
    }

    private val gson = GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()

    /** Sign-up is not through the app here (its sign-up service is not in the build yet). */
    private fun signUp(email: String): Pair<Int, String> {
        val body = gson.toJson(mapOf("first_name" to "Ada", "last_name" to "L", "email" to email, "password" to "secret12"))
            .toRequestBody("application/json".toMediaType())
        OkHttpClient().newCall(Request.Builder().url(baseUrl + "api/v2/users").post(body).build()).execute().use { response ->
            val user = gson.fromJson(response.body!!.string(), JsonObject::class.java).getAsJsonObject("user")
            return user.get("id").asInt to response.header("x-token")!!
        }
    }

    @Test
    fun withoutASessionTheUserCallFailsAsUnauthedAndWithOneItSucceeds() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val settings = BaseUrlStore(context.getSharedPreferences("api", Context.MODE_PRIVATE))
        settings.setBaseUrl(baseUrl)

        val db = Room.databaseBuilder(context, SessionTestDb::class.java, "api-session.db").build()
        val auth = AuthRepository(UserAuthStore(db.userAuthDao(), Dispatchers.IO), db.userAuthDao(), Dispatchers.IO)
        val client = ApiClient(settings, gson, { auth.currentUserAuth }, auth::saveAuth)
        val userApi = client.create(UserApi::class.java)

        val anonymous = userApi.getUser()
        val error = anonymous.exceptionOrNull()
        assertTrue("expected UnauthedException, got $error", error is UnauthedException)
        assertEquals(401, (error as UnauthedException).response.code())

        val (userId, token) = signUp("ada.client@example.com")
        auth.saveAuth(UserAuth(userId = userId, authToken = token, email = "ada.client@example.com"))
        withTimeout(5_000) { auth.userStateFlow.first { it == AuthRepository.UserAuthState.LoggedIn } }

        val user = userApi.getUser().getOrThrow().user
        assertEquals("ada.client@example.com", user.email)
        db.close()
    }
}
