/*
 * Checks the home items built by HomeRepository and HomeItemMapper. The first test signs up a new
 * account through UserSessionApi against a loopback ApiServer, saves the returned session into the
 * app's AuthRepository and waits for LoggedIn, then asserts the shape of the default home list and
 * that the all-types list adds choose-your-adventure items. The second test uses no network: it
 * parses a fixed JSON answer with the app's Gson and maps each item directly, showing which item
 * types and notices survive the mapping and in what order.
 */
package st.babyli.babylist.entry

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
import st.babyli.babylist.App
import st.babyli.babylist.api.request.CreateAccountRequest
import st.babyli.babylist.api.response.RegistryHomeResponse
import st.babyli.babylist.model.home.HomeItem
import st.babyli.babylist.model.home.NoticeType
import st.babyli.babylist.model.user.UserAuth
import unnamed.AuthRepository
import unnamed.AuthService
import unnamed.DeepLinkParser
import unnamed.HomeApi
import unnamed.HomeItemMapper
import unnamed.HomeRepository
import unnamed.UserSessionApi

/**
 * The home items of a new registry, loaded by the app's HomeRepository (HomeApi through the app's
 * API client, the registry from ActiveRegistryRepository) from the API server stand-in and mapped by
 * HomeItemMapper.
 */
@RunWith(RobolectricTestRunner::class)
class HomeItemsTest {
    companion object {
        private lateinit var server: ApiServer

        @BeforeClass @JvmStatic fun start() { server = ApiServer() }

        @AfterClass @JvmStatic fun stop() { server.stop() }
    }

    /**
     * The base URL is written first because the API client reads it from that store; the account,
     * the saved auth and the LoggedIn wait must all come before the repository is used, so that
     * its calls carry the new session.
     */
    private fun signedInRepository(email: String): HomeRepository = runBlocking {
        val component = App.appComponent
        component.baseUrlStore.get().setBaseUrl(server.baseUrl)
        val client = component.apiClient.get()
        val auth = component.authRepository.get()
        val (session, headers) = UserSessionApi.createAccount(
            client.create(AuthService::class.java),
            CreateAccountRequest(firstName = "Mia", lastName = "K", email = email, password = "secret12"),
        ).getOrThrow()
        // The stored auth takes the user id and email from the response body and its credentials
        // from the response headers through updateAuthCredentials.
        auth.saveAuth(UserAuth(userId = session.user!!.id, email = session.user!!.email).updateAuthCredentials(headers))
        withTimeout(5_000) { auth.userStateFlow.first { it == AuthRepository.UserAuthState.LoggedIn } }
        HomeRepository(client.create(HomeApi::class.java), component.registryRepo.get(), DeepLinkParser)
    }

    @Test
    fun aNewRegistrysHomeHasItsHeaderSummaryNoticesStoresProductsAndGuides() = runBlocking {
        val home = signedInRepository("mia.home@example.com")

        val items = home.getDefaultItems().getOrThrow()

        // The header must be the very first item, not merely somewhere in the list.
        assertTrue(items.first() is HomeItem.HomeHeader)
        val summary = items.filterIsInstance<HomeItem.HomeSummary>().single()
        assertEquals("Mia's Baby Registry", summary.registryTitle)
        // A brand-new registry has nothing on it yet, so the summary reports zero items added and
        // the day-zero flag.
        assertEquals(0, summary.itemsAddedCount)
        assertTrue(summary.dayZero)
        val notices = items.filterIsInstance<HomeItem.HomeNotices>().single().notices
        assertTrue(notices.any { it.type == NoticeType.REGISTRY_DISCOUNT_MISSING_ARRIVAL_DATE })
        assertTrue(notices.any { it.type == NoticeType.SHIPPING_ADDRESS })
        assertTrue(items.filterIsInstance<HomeItem.HomeFeedItem.AddItems.Stores>().single().storesOrBrands.isNotEmpty())
        assertTrue(items.filterIsInstance<HomeItem.HomeProducts>().single().products.isNotEmpty())
        assertTrue(items.filterIsInstance<HomeItem.HomeGuides>().single().guides.isNotEmpty())
        // Choose-your-adventure items come only with every item type.
        assertTrue(items.none { it is HomeItem.HomeFeedItem.ChooseYourAdventureItem })
        val all = home.getAllTypesItems().getOrThrow()
        assertTrue(all.any { it is HomeItem.HomeFeedItem.ChooseYourAdventureItem.ShareRegistry })
    }

    @Test
    fun noticesAreShownByTheirStepsAndUnknownOnesAndUnknownItemTypesAreDropped() {
        // Parsed with the app's Gson, as the API client reads the home answer.
        val response = App.appComponent.gson.get().fromJson(
            """
            {"items": [
              {"id": "x", "type": "somethingNew", "title": "?"},
              {"id": "n", "type": "registryHomeNotices", "notices": [
                {"id": "registrySetup", "text": "Set up", "completed": false, "total_steps": 5, "steps_completed": 2, "display_contexts": ["home"]},
                {"id": "shareRegistry", "text": "Share", "completed": false, "total_steps": 5, "steps_completed": 0, "display_contexts": ["home"]},
                {"id": "shippingAddress", "text": "Address", "completed": true, "display_contexts": ["see_all"]},
                {"id": "tasksCompleted", "text": "All done", "completed": true, "display_contexts": ["home"]},
                {"id": "notAKnownNotice", "text": "?", "display_contexts": ["home"]}
              ]}
            ]}
            """.trimIndent(),
            RegistryHomeResponse::class.java,
        )

        // Null entries are removed, and mapNotNull drops every item the mapper turns into null;
        // here the unknown somethingNew type disappears.
        val items = response.items.orEmpty().filterNotNull().mapNotNull { HomeItemMapper.toHomeItem(it, DeepLinkParser) }

        val notices = items.filterIsInstance<HomeItem.HomeNotices>().single().notices
        // Two items go in and one comes out: only the registryHomeNotices item is mapped.
        assertEquals(1, items.size)
        // Four of the five notices survive, in input order, with notAKnownNotice dropped:
        // registrySetup at 2 of 5 steps becomes MultiStep, shareRegistry at 0 of 5 becomes
        // OneStep, the completed shippingAddress becomes Completed, and tasksCompleted becomes
        // AllTasksCompleted.
        assertEquals(
            listOf(
                HomeItem.HomeNotices.Notice.MultiStep::class,
                HomeItem.HomeNotices.Notice.OneStep::class,
                HomeItem.HomeNotices.Notice.Completed::class,
                HomeItem.HomeNotices.Notice.AllTasksCompleted::class,
            ),
            notices.map { it::class },
        )
        // stepsCompleted is carried over from steps_completed in the JSON, 2 for registrySetup.
        assertEquals(2, (notices[0] as HomeItem.HomeNotices.Notice.MultiStep).stepsCompleted)
    }
}
