package st.babyli.babylist.apiserver

import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import st.babyli.babylist.App
import st.babyli.babylist.api.request.AddRegItemRequest
import st.babyli.babylist.api.request.CreateAccountRequest
import st.babyli.babylist.entry.ApiServer
import st.babyli.babylist.model.AppConfigImpl
import unnamed.AuthService
import unnamed.LoginApi
import unnamed.LoginRequester
import unnamed.LoginResult
import unnamed.RegItemApi
import unnamed.UserSessionApi

/**
 * The app's own client code from its singleton component, pointed at the API server stand-in
 * through the app's API environment setting: sign up, log in (LoginRequester keeps the session),
 * create a registry (ActiveRegistryRepository, which makes it the active one), add an item (RegItemApi,
 * as the add-item path calls it) and read it back in the reloaded active registry. A wrong password
 * is LoginTest's.
 */
@RunWith(RobolectricTestRunner::class)
class AccountToRegistryItemTest {
    companion object {
        private lateinit var server: ApiServer

        @BeforeClass @JvmStatic fun start() { server = ApiServer() }

        @AfterClass @JvmStatic fun stop() { server.stop() }
    }

    @Test
    fun signUpLogInCreateARegistryAddAnItemAndReadItBack() = runBlocking {
        val component = App.appComponent
        component.baseUrlStore.get().setBaseUrl(server.baseUrl)
        val client = component.apiClient.get()
        val auth = client.create(AuthService::class.java)

        UserSessionApi.createAccount(
            auth,
            CreateAccountRequest(firstName = "Ada", lastName = "Lovelace", email = "ada.item@example.com", password = "secret12"),
        ).getOrThrow()
        val login = LoginRequester(LoginApi(component.authRepository.get(), auth), AppConfigImpl(RuntimeEnvironment.getApplication()))
        val loggedIn = login("ada.item@example.com", "secret12", null)
        assertTrue("expected Success, got $loggedIn", loggedIn is LoginResult.Success)

        val registries = component.registryRepo.get()
        val registry = registries.createRegistry("Ada's List", "For the baby", "expecting", "2027-03-01", null, null).getOrThrow()
        val added = client.create(RegItemApi::class.java).addRegItem(
            registry.id,
            AddRegItemRequest.RegItemData(title = "Night light", price = "24.50", url = "https://cradle.example/night-light", quantity = 2),
        ).getOrThrow().regItem!!

        registries.refreshRegistry().getOrThrow()
        val reloaded = registries.getRegistry2()!!
        assertEquals(registry.id, reloaded.id)
        val item = reloaded.items.single()
        assertEquals(added.id, item.id)
        assertEquals("Night light", item.title)
        assertEquals(2, item.totalQuantity)
        // With no category given the item goes to the registry's first category.
        assertEquals(reloaded.categories.minBy { it.position }.id, item.categoryId)
        registries.shutdown()
    }
}
