package st.babyli.babylist.apiserver

import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import org.junit.BeforeClass
import org.junit.Test
import st.babyli.babylist.api.model.ApiRegistryCategory
import st.babyli.babylist.api.model.ApiUser
import st.babyli.babylist.api.request.CreateRegistryRequest
import st.babyli.babylist.network.responses.ErrorResponse

/**
 * Runs the API server stand-in (stubs/api-server/server.py) as a process on loopback and drives
 * it over HTTP with OkHttp and Gson, using the app's own models where they are in the build.
 */
class ApiServerStandInTest {

    companion object {
        private const val SERVICES = "AddressService BeaconApi BirthAnnouncementApi CartOffersApi " +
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

    private fun Response.json(): JsonObject = use { gson.fromJson(it.body!!.string(), JsonObject::class.java) }

    @Test
    fun signUpLogInCreateRegistryAddItemReadItBackAndWrongPassword() {
        // sign up
        val signUp = call(
            "POST",
            "api/v2/users",
            mapOf("first_name" to "Ada", "last_name" to "Lovelace", "email" to "ada@example.com", "password" to "secret12"),
        )
        assertEquals(201, signUp.code)
        assertNotNull(signUp.header("x-token"))
        val user = gson.fromJson(signUp.json().get("user"), ApiUser::class.java)
        assertEquals("ada@example.com", user.email)

        // log in
        val logIn = call("POST", "user_sessions", mapOf("email" to "ada@example.com", "password" to "secret12"))
        assertEquals(200, logIn.code)
        val token = logIn.header("x-token")!!
        assertEquals(user.id, gson.fromJson(logIn.json().get("user"), ApiUser::class.java).id)

        // create a registry
        val created = call(
            "POST",
            "api/v3/registries",
            CreateRegistryRequest.create("Ada's List", "For the baby", "expecting", "2027-03-01", null),
            token,
        )
        assertEquals(201, created.code)
        val registry = created.json().getAsJsonObject("registry")
        val registryId = registry.get("id").asInt
        val firstCategory = gson.fromJson(registry.getAsJsonArray("categories")[0], ApiRegistryCategory::class.java)

        // add an item
        val added = call(
            "POST",
            "api/v3/registries/$registryId/reg_items",
            mapOf("title" to "Night light", "price" to "24.50", "url" to "https://cradle.example/night-light", "quantity" to 2),
            token,
        )
        assertEquals(201, added.code)
        val itemId = added.json().getAsJsonObject("reg_item").get("id").asInt

        // read it back
        val items = call("GET", "api/v3/registries/$registryId/reg_items", token = token).json()
            .getAsJsonArray("reg_items")
        val item = items.single().asJsonObject
        assertEquals(itemId, item.get("id").asInt)
        assertEquals("Night light", item.get("title").asString)
        assertEquals(2, item.get("quantity").asInt)
        assertEquals(firstCategory.id, item.get("category_id").asInt)
        val registries = call(
            "GET",
            "api/v2/user/registry?include[categories]=true&include[number_of_items]=true&include[inactive]=false",
            token = token,
        ).json().getAsJsonArray("registries")
        assertEquals(1, registries.first { it.asJsonObject.get("id").asInt == registryId }
            .asJsonObject.get("number_of_items").asInt)

        // a wrong password gets a 401 with the error body the app reads
        val wrong = call("POST", "user_sessions", mapOf("email" to "ada@example.com", "password" to "nope"))
        assertEquals(401, wrong.code)
        val error = wrong.use { gson.fromJson(it.body!!.string(), ErrorResponse::class.java) }
        assertEquals(401, error.meta!!.code)
        assertTrue(error.message!!.contains("incorrect"))
        assertNotNull(error.title)
    }

    @Test
    fun theSessionCookieAuthenticatesUntilSignOutAndErrorsCarryTheirFields() {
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

        call("DELETE", "user_sessions", cookie = cookie).use { assertEquals(200, it.code) }
        val after = call("GET", "api/v3/user", cookie = cookie)
        assertEquals(401, after.code)
        assertEquals(401, after.use { gson.fromJson(it.body!!.string(), ErrorResponse::class.java) }.meta!!.code)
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
