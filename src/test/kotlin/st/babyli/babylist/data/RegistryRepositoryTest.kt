/*
 * Checks that ActiveRegistryRepository both fetches and persists the registry. The test signs up
 * through the app's singleton component, then builds the repository by hand over its own Room file
 * and the component's user repository. It loads the registry once, waits until the row is written,
 * and shuts down and closes everything. It then rebuilds both on the same file and reads the
 * registry back locally. A one-server-per-class companion object supplies the base URL.
 */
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
import unnamed.ActiveRegistryRepository
import unnamed.UserSessionApi

/**
 * The app's registry repository (ActiveRegistryRepository) loads the signed-in user's registry from the
 * API server stand-in and keeps it in the Room database; a new repository over a new database
 * object on the same file has it before any network call. The component's registry list holds
 * the same registry.
 */
@RunWith(RobolectricTestRunner::class)
class RegistryRepositoryTest {

    /**
     * Same process handling as the other server-backed tests: started once for the class, with its
     * URL read from its first line of output.
     */
    companion object {
        private lateinit var server: Process
        private lateinit var baseUrl: String

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // The port is picked by the server (port 0); its stderr is discarded.
            server = ProcessBuilder("python3", "stubs/api-server/server.py", "--port", "0")
                .directory(File(System.getProperty("user.dir")))
                .redirectError(ProcessBuilder.Redirect.DISCARD)
                .also { it.environment()["API_SERVER_QUIET"] = "1" }
                .start()
            // A missing first line means the server exited early, and set-up fails.
            val firstLine = BufferedReader(InputStreamReader(server.inputStream)).readLine()
                ?: error("the API server stand-in printed nothing")
            baseUrl = Regex("listening on (http://127\\.0\\.0\\.1:\\d+/)").find(firstLine)
                ?.groupValues?.get(1) ?: error("unexpected first line: $firstLine")
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            // The process gets five seconds to exit after destroy(); a timeout is not checked.
            server.destroy()
            server.waitFor(5, TimeUnit.SECONDS)
        }
    }

    @Test
    fun theRegistryComesFromTheApiIntoTheDatabaseAndBackAfterARestart() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        // The component is a singleton, so pointing its base URL store at the local server also
        // affects its apiClient and userV3Repository.
        val component = App.appComponent
        component.baseUrlStore.get().setBaseUrl(baseUrl)
        val auth = component.authRepository.get()
        val client = component.apiClient.get()
        val (session, headers) = UserSessionApi.createAccount(
            client.create(AuthService::class.java),
            CreateAccountRequest(firstName = "Ada", lastName = "R", email = "ada.repo@example.com", password = "secret12"),
        ).getOrThrow()
        auth.saveAuth(UserAuth(userId = session.user!!.id, email = session.user!!.email).updateAuthCredentials(headers))
        withTimeout(5_000) { auth.userStateFlow.first { it == AuthRepository.UserAuthState.LoggedIn } }

        // A separate file from the component's own database, so the cache seen after the restart
        // can only have come from this repository.
        val db = Room.databaseBuilder(context, AppDb::class.java, "registry-repo.db").build()
        val repository = ActiveRegistryRepository(client.create(RegistryV3Api::class.java), db.registryDao(), Dispatchers.IO, component.userV3Repository.get())
        // awaitRegistryLoad yields a Result; getOrThrow fails the test with the load's own
        // exception.
        val registry = repository.awaitRegistryLoad().getOrThrow()
        assertEquals("Ada's Baby Registry", registry.title)
        // The value is written to the database after it is taken (onValueUpdated).
        withTimeout(5_000) { db.registryDao().getRegistryFlow().first { it != null } }
        repository.shutdown()
        db.close()

        val reopened = Room.databaseBuilder(context, AppDb::class.java, "registry-repo.db").build()
        // A fresh repository and database object on the same file, so nothing is carried over in
        // memory from the first pair.
        val restarted = ActiveRegistryRepository(client.create(RegistryV3Api::class.java), reopened.registryDao(), Dispatchers.IO, component.userV3Repository.get())
        // The read runs on the IO dispatcher rather than on the test's own thread.
        val cached = withContext(Dispatchers.IO) { restarted.loadActiveRegistry() }
        // The !! fails the test if the reopened file holds no active registry. Only the id and
        // category titles are compared, not the whole object.
        assertEquals(registry.id, cached!!.id)
        assertEquals(registry.categories.map { it.title }, cached.categories.map { it.title })
        restarted.shutdown()
        reopened.close()

        // The list of the user's registries, from the component's registry list.
        val registries = component.registryListProvider.get().loadRegistries().getOrThrow()
        // Exactly one registry is expected: the default one sign-up created.
        assertEquals(listOf(registry.id), registries.map { it.id })
    }
}
