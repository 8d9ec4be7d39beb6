package st.babyli.babylist.data

import androidx.room.Room
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import st.babyli.babylist.App
import st.babyli.babylist.api.request.CreateAccountRequest
import st.babyli.babylist.database.AppDb
import st.babyli.babylist.model.user.UserAuth
import unnamed.AuthRepository
import unnamed.AuthService
import unnamed.RegistryV3Api
import unnamed.RegistryMapper
import unnamed.UserSessionApi

/**
 * Through the app's component (AppComponent's data bindings): the signed-in user's registry
 * loaded from the API server stand-in with the app's registry call (RegistryV3Api, the id from the
 * user through UserV3Repository), mapped by RegistryMapper, kept in the Room database (AppDb's
 * registry table) and read back from it by a new database object on the same file.
 */
@RunWith(RobolectricTestRunner::class)
class RegistryCacheTest {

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

    @Test
    fun theUsersRegistryFromTheApiIsCachedInTheDatabaseAndReadBack() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        // Everything below comes from the app's singleton component, as the running app gets it.
        val component = App.appComponent
        component.baseUrlStore.get().setBaseUrl(baseUrl)
        val db = component.appDb.get()
        val auth = component.authRepository.get()
        val client = component.apiClient.get()

        val (session, headers) = UserSessionApi.createAccount(
            client.create(AuthService::class.java),
            CreateAccountRequest(firstName = "Grace", lastName = "H", email = "grace.cache@example.com", password = "secret12"),
        ).getOrThrow()
        auth.saveAuth(UserAuth(userId = session.user!!.id, email = session.user!!.email).updateAuthCredentials(headers))
        withTimeout(5_000) { auth.userStateFlow.first { it == AuthRepository.UserAuthState.LoggedIn } }

        // The user's default registry id, through the app's user repository.
        val user = component.userV3Repository.get().fetchUser().getOrThrow()
        assertNotNull(user.registryId)
        val registryId = user.registryId!!

        val response = client.create(RegistryV3Api::class.java).getRegistry(registryId).getOrThrow()
        val registry = RegistryMapper.toRegistry(response.registry!!, false)
        assertEquals(registryId, registry.id)
        assertEquals("Grace's Baby Registry", registry.title)
        db.registryDao().upsert(registry)

        // Opened again: the registry comes from the database, categories and all.
        val reopened = Room.databaseBuilder(context, AppDb::class.java, "bl_db").build()
        val cached = withContext(Dispatchers.IO) { reopened.registryDao().getActiveRegistry() }
        // The creation time is stored to the second.
        assertEquals(registry.createdAt!!.instant.epochSecond, cached!!.createdAt!!.instant.epochSecond)
        assertEquals(registry.copy(createdAt = null), cached.copy(createdAt = null))
        assertEquals(listOf("Gear", "Nursery", "Feeding", "Diapering", "Bath & Health"), cached.categories.map { it.title })
        reopened.close()
    }
}
