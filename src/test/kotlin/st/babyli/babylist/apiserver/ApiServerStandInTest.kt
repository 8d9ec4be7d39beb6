package st.babyli.babylist.apiserver

import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import st.babyli.babylist.App
import st.babyli.babylist.api.exception.UnauthedException
import st.babyli.babylist.api.request.AddRegItemRequest
import st.babyli.babylist.api.request.CreateAccountRequest
import st.babyli.babylist.api.request.CreateRegistryRequest
import st.babyli.babylist.model.user.UserAuth
import st.babyli.babylist.network.responses.ErrorResponse
import unnamed.AuthRepository
import unnamed.AuthService
import unnamed.RegItemApi
import unnamed.RegistriesApi
import unnamed.RegistryApi2
import unnamed.UserSessionApi
import unnamed.UserSessionRequest

/**
 * Runs the API server stand-in (stubs/api-server/server.py) as a process on loopback and drives
 * it with the app's own API client and models where they are in the build.
 */
@RunWith(RobolectricTestRunner::class)
class ApiServerStandInTest {

    companion object {
        private const val SERVICES = "AddressService AuthService BeaconApi BirthAnnouncementApi CartOffersApi " +
            "RegistryApi2 " +
            "CatalogSearchApi CheckoutApi ConfigApi DeviceTokenApi EventDesignApi EventGuestApi " +
            "ExternalRegistriesStoresService FeedApi GiftApi GiftRegistryApi GuidesApi HelloBabyBoxApi " +
            "InsertCardOrdersApi MessageCenterApi MobileSpoofApi OrdersApi PrivacyApi ProductApi " +
            "ProductAvailabilityApi ProductReviewApi RegItemApi RegistriesApi RegistryChecklistApi " +
            "RegistryLdFlagsApi ReservationApi ShowerApi StoresApi ThemeOptionsApi UnifiedSearchApi " +
            "UserApi UserFontsApi UserRegistryApi ZendeskTokenApi"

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

    // The app's Gson reads unannotated fields as lower_case_with_underscores.
    private val gson: Gson = GsonBuilder()
        .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
        .create()
    private val client = OkHttpClient()
    private val json = "application/json; charset=utf-8".toMediaType()

    private fun call(
        method: String,
        path: String,
        body: Any? = null,
        token: String? = null,
        cookie: String? = null,
    ): Response {
        val request = Request.Builder()
            .url(baseUrl + path)
            .method(method, body?.let { gson.toJson(it).toRequestBody(json) })
            .apply { if (token != null) header("token", token) }
            .apply { if (cookie != null) header("cookie", cookie) }
            .build()
        return client.newCall(request).execute()
    }

    @Test
    fun signUpLogInCreateRegistryAddItemReadItBackAndWrongPassword() = runBlocking {
        // The app's own client from its singleton component, pointed at the stand-in through the
        // app's API environment setting; the session is kept by the app's AuthRepository.
        val component = App.appComponent
        component.baseUrlStore.get().setBaseUrl(baseUrl)
        val client = component.apiClient.get()
        val sessions = component.authRepository.get()
        val auth = client.create(AuthService::class.java)
        val appGson = component.gson.get()

        // sign up: the session comes back in the body, the x-token header and the session cookies
        val (signedUp, signUpHeaders) = UserSessionApi.createAccount(
            auth,
            CreateAccountRequest(firstName = "Ada", lastName = "Lovelace", email = "ada@example.com", password = "secret12"),
        ).getOrThrow()
        val user = signedUp.user!!
        assertEquals("ada@example.com", user.email)
        sessions.saveAuth(UserAuth(userId = user.id, email = user.email).updateAuthCredentials(signUpHeaders))
        withTimeout(5_000) { sessions.userStateFlow.first { it == AuthRepository.UserAuthState.LoggedIn } }
        assertNotNull(sessions.currentUserAuth!!.cookieSession)

        // log in
        val (loggedIn, logInHeaders) = UserSessionApi.signIn(
            auth,
            UserSessionRequest(email = "ada@example.com", password = "secret12"),
        ).getOrThrow()
        assertEquals(user.id, loggedIn.user!!.id)
        sessions.saveAuth(sessions.currentUserAuth!!.updateAuthCredentials(logInHeaders!!))
        withTimeout(5_000) { sessions.userStateFlow.first { sessions.currentUserAuth?.authToken == logInHeaders["x-token"] } }

        // create a registry and add an item, signed in through the client's session headers
        val registries = client.create(RegistryApi2::class.java)
        val registry = registries.createRegistry(
            CreateRegistryRequest.create("Ada's List", "For the baby", "expecting", "2027-03-01", null),
        ).getOrThrow().registry!!
        val added = client.create(RegItemApi::class.java).addRegItem(
            registry.id!!,
            AddRegItemRequest.RegItemData(title = "Night light", price = "24.50", url = "https://cradle.example/night-light", quantity = 2),
        ).getOrThrow().regItem!!

        // read it back: the registries call counts it, the registry holds it
        val listed = client.create(RegistriesApi::class.java)
            .getRegistries(includeCategories = true, includeNumItems = true, includeInactive = false)
            .getOrThrow().registries
        assertEquals(listOf(1), listed.filter { it.id == registry.id }.map { it.itemCount })
        val item = registries.getRegistry(registry.id!!).getOrThrow().registry!!.items!!.single()
        assertEquals(added.id, item.id)
        assertEquals("Night light", item.title)
        assertEquals(2, item.totalQuantity)
        assertEquals(registry.categories!!.first().id, item.categoryId)

        // a wrong password is the UnauthedException the app's log-in maps to invalid credentials
        val wrong = UserSessionApi.signIn(auth, UserSessionRequest(email = "ada@example.com", password = "nope"))
            .exceptionOrNull()
        assertTrue("expected UnauthedException, got $wrong", wrong is UnauthedException)
        val error = appGson.fromJson((wrong as UnauthedException).response.errorBody()!!.string(), ErrorResponse::class.java)
        assertEquals(401, error.meta!!.code)
        assertTrue(error.message!!.contains("incorrect"))
    }

    @Test
    fun theSessionCookieAuthenticatesAndErrorsCarryTheirFields() {
        val signUp = call(
            "POST",
            "api/v2/users",
            mapOf("first_name" to "Bea", "email" to "bea@example.com", "password" to "secret12"),
        )
        assertEquals(201, signUp.code)
        // the session cookie as the app stores it: "name=value" taken from set-cookie
        val cookie = signUp.headers("set-cookie").map { it.substringBefore(";") }
            .single { it.startsWith("_babylist_session=") }
        signUp.close()
        call("GET", "api/v3/user", cookie = cookie).use { assertEquals(200, it.code) }

        // a second account with the same email is refused field by field
        val taken = call(
            "POST",
            "api/v2/users",
            mapOf("first_name" to "Bea", "email" to "bea@example.com", "password" to "secret12"),
        )
        assertEquals(422, taken.code)
        val fields = taken.use { gson.fromJson(it.body!!.string(), ErrorResponse::class.java) }.fields!!
        assertEquals("has already been taken", fields.getAsJsonObject("user").getAsJsonArray("email")[0].asString)

        // a session the server never gave is refused with the error body the app reads
        val forged = call("GET", "api/v3/user", cookie = "_babylist_session=" + "0".repeat(40))
        assertEquals(401, forged.code)
        assertEquals(401, forged.use { gson.fromJson(it.body!!.string(), ErrorResponse::class.java) }.meta!!.code)
    }

    @Test
    fun everyCallOfTheAppsServicesInTheBuildHasARoute() {
        val routes = ProcessBuilder("python3", "stubs/api-server/server.py", "--routes")
            .directory(File(System.getProperty("user.dir")))
            .start().inputStream.bufferedReader().readLines()
            .map { it.trim().split(Regex("\\s+")) }
            .filter { it.size >= 2 }
            .map { (method, path) ->
                method to Regex(Regex("\\{\\w+}").replace(path.trim('/'), "[^/]+"))
            }
        // The app's Retrofit services whose paths its sources give, checked when in the build.
        val sources = SERVICES.split(" ").map { "unnamed.$it" } +
            "st.babyli.babylist.feature.featureflags.FeatureFlagsService"
        val calls = sources.mapNotNull { name -> runCatching { Class.forName(name) }.getOrNull() }
            .filter { it.isInterface }
            .flatMap { it.declaredMethods.toList() }
            .mapNotNull { m ->
                m.getAnnotation(GET::class.java)?.let { "GET" to it.value }
                    ?: m.getAnnotation(POST::class.java)?.let { "POST" to it.value }
                    ?: m.getAnnotation(PUT::class.java)?.let { "PUT" to it.value }
                    ?: m.getAnnotation(PATCH::class.java)?.let { "PATCH" to it.value }
                    ?: m.getAnnotation(DELETE::class.java)?.let { "DELETE" to it.value }
            }
        assertTrue("no Retrofit service of the app is in the build", calls.isNotEmpty())
        val unserved = calls.filter { (method, path) ->
            val concrete = Regex("\\{\\w+}").replace(path.substringBefore('?').trim('/'), "1")
            routes.none { (m, r) -> m == method && r.matches(concrete) }
        }
        assertEquals(emptyList<Pair<String, String>>(), unserved)
    }
}
