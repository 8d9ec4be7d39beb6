/*
 * Checks the home's external registries section by running ExternalRegistriesPresenter directly,
 * without drawing its UI. The test signs up and links an outside store's list to the loaded
 * registry through ExternalRegistryApi. It then waits for the home items loader's own successful
 * load and hands it the items HomeRepository fetches, so the presenter reads them from that
 * loader. A PresenterRun drives present, and events sent through the state's eventSink are checked
 * against the intents the activity's shadow records and the screens the RecordingNavigator holds.
 */
package st.babyli.babylist.home

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.snapshots.Snapshot
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import st.babyli.babylist.api.request.ExternalRegistriesTransferRequest
import st.babyli.babylist.feature.browser.BrowserActivity
import st.babyli.babylist.feature.browser.standard.StandardBrowserScreen
import st.babyli.babylist.feature.home.HomeScreen
import st.babyli.babylist.feature.home.chooseadventure.BulkTransferRegistriesScreen
import st.babyli.babylist.model.DataResult
import st.babyli.babylist.registry.ApiServer
import st.babyli.babylist.registry.PresenterRun
import st.babyli.babylist.registry.RecordingNavigator
import st.babyli.babylist.registry.TestSession
import unnamed.AnalyticsEvents.EventLocation
import unnamed.DeepLinkParser
import unnamed.DeeplinkNavigator
import unnamed.ExternalRegistriesPresenter
import unnamed.ExternalRegistryApi
import unnamed.HomeApi
import unnamed.HomeRepository
import unnamed.RegistryEvent

/**
 * Home, choose your adventure: a registry the user linked from another store shows in the
 * home's external registries section with the transfer banner; a tap opens its store page, the
 * banner opens the bulk transfer and its dismissal hides it.
 */
@RunWith(RobolectricTestRunner::class)
class ExternalRegistriesTest {
    /**
     * One server for the class; the test signs up a fresh user on it.
     */
    companion object {
        private lateinit var server: ApiServer

        @BeforeClass @JvmStatic fun start() { server = ApiServer() }

        @AfterClass @JvmStatic fun stop() { server.stop() }
    }

    @Before
    fun bindRoom() = TestSession.bindRoomInvalidationService()

    @After
    fun forgetDatabase() {
        // Flushes pending snapshot writes and runs the main looper, so queued recompositions and
        // callbacks settle before the database is forgotten.
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idle()
        TestSession.forgetAppDb()
    }

    @Test
    fun theLinkedRegistryShowsOpensAndItsBannerTransfersAndDismisses() = runBlocking {
        val component = TestSession.signUp(server.baseUrl, "ezra.external@example.com")
        // The id of the registry that loads for the signed-in user is the target of the link
        // request below.
        val registryId = component.registryRepo.get().awaitRegistryLoad().getOrThrow().id
        // The request names the store, the list's url and the merge type "link"; getOrThrow makes
        // a refused request fail the test.
        component.apiClient.get().create(ExternalRegistryApi::class.java).transferOrLink(
            registryId,
            ExternalRegistriesTransferRequest(
                store = "Cradle & Co",
                externalRegistry = ExternalRegistriesTransferRequest.ExternalRegistry(url = "https://cradle.example/list/ezra"),
                mergeType = "link",
            ),
        ).getOrThrow()
        // The loader loads itself for the new registry; that load is awaited before the
        // choose-your-adventure items are handed to it.
        val loader = component.homeItemsLoader.get()
        // withTimeout turns a load that never succeeds into a TimeoutCancellationException within
        // ten seconds instead of a hang.
        withTimeout(10_000) { loader.itemsState.first { it is DataResult.Success } }
        val home = HomeRepository(component.apiClient.get().create(HomeApi::class.java), component.registryRepo.get(), DeepLinkParser)
        // Puts the full set of home items, the external registries section among them, into the
        // loader the presenter reads.
        loader.updateValue(home.getAllTypesItems().getOrThrow())

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Starts on HomeScreen and records each pushed screen, which peek reads after the transfer
        // tap.
        val navigator = RecordingNavigator(HomeScreen)
        // Built as the activity component builds it (unnamed/ViewModelFactory, case 120).
        val presenter = ExternalRegistriesPresenter(
            navigator, EventLocation.HOME_PAGE, loader, component.userPreferences.get(), DeeplinkNavigator(activity),
        )
        // Composes present in this runBlocking scope; close at the end stops that composition.
        val run = PresenterRun(this) { presenter.present() }

        // The first state that holds a linked registry; the banner flag is asserted on that same
        // state.
        val shown = run.awaitState { it.externalRegistries.isNotEmpty() }
        assertTrue(shown.showImportBanner)
        val registry = shown.externalRegistries.single()
        // The click event carries the registry's url, item id and store name; a null url throws
        // here.
        shown.eventSink(RegistryEvent.ExternalRegistryClicked(registry.url!!, registry.regItemId, registry.storeName))
        val page = shadowOf(activity).nextStartedActivity
        assertEquals(BrowserActivity::class.java.name, page.component!!.className)
        // The browser screen is read back from the intent's extra to check that the linked url
        // arrives unchanged.
        @Suppress("DEPRECATION")
        assertEquals("https://cradle.example/list/ezra", (page.getParcelableExtra<StandardBrowserScreen>("arg_browser_screen"))!!.url)

        shown.eventSink(RegistryEvent.TransferClicked)
        // The transfer tap pushes BulkTransferRegistriesScreen with a null argument onto the
        // navigator instead of starting an activity.
        assertEquals(BulkTransferRegistriesScreen(null), navigator.peek())

        shown.eventSink(RegistryEvent.DismissTransferBanner)
        // Dismissal shows only in a later state, so the test waits for one with the banner hidden.
        run.awaitState { !it.showImportBanner }
        run.close()
    }
}
