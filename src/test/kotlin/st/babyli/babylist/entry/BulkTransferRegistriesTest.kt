/*
 * Drives BulkTransferRegistriesPresenter against a loopback API server. Each test signs up a fresh
 * user, links some registries from another store through ExternalRegistryApi, hands the home items
 * loader the all-types home items, then runs the presenter under PresenterRun and reacts to the
 * states it emits. One server process is shared by the whole class, while Room is rebound before
 * each test and the app database released after it. The first test follows a single registry
 * through the transfer to the success screen, then re-reads home to find it marked transferred;
 * the second shows the five-selection limit with six registries.
 */
package st.babyli.babylist.entry

import android.os.Looper
import androidx.compose.runtime.snapshots.Snapshot
import com.slack.circuit.runtime.CircuitContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import st.babyli.babylist.api.model.ApiExternalRegistry
import st.babyli.babylist.api.request.ExternalRegistriesTransferRequest
import st.babyli.babylist.feature.home.HomeScreen
import st.babyli.babylist.feature.home.chooseadventure.BulkTransferRegistriesPresenter
import st.babyli.babylist.feature.home.chooseadventure.BulkTransferRegistriesScreen
import st.babyli.babylist.feature.home.chooseadventure.BulkTransferRegistriesScreen.Event
import st.babyli.babylist.feature.home.chooseadventure.BulkTransferSuccessScreen
import st.babyli.babylist.feature.home.chooseadventure.PresenterFactory
import st.babyli.babylist.model.DataResult
import st.babyli.babylist.model.home.HomeItem
import st.babyli.babylist.registry.ApiServer
import st.babyli.babylist.registry.PresenterRun
import st.babyli.babylist.registry.RecordingNavigator
import st.babyli.babylist.registry.TestSession
import unnamed.AppComponent
import unnamed.BulkTransferExternalRegistries
import unnamed.ErrorData
import unnamed.ExternalRegistryApi
import unnamed.ExternalRegistryTransfer
import unnamed.HomeApi
import unnamed.HomeRepository
import unnamed.DeepLinkParser
import com.slack.circuit.runtime.Navigator
import unnamed.StringResolver

/**
 * Home, choose your adventure: the registries a user linked from other stores are offered
 * for transfer, the transferable ones chosen up to five; transferring sends the chosen ones to the
 * API server stand-in and opens the success screen.
 */
@RunWith(RobolectricTestRunner::class)
class BulkTransferRegistriesTest {
    companion object {
        private lateinit var server: ApiServer

        /**
         * A single server serves every test in the class; each test signs up with its own email,
         * so their accounts stay apart.
         */
        @BeforeClass @JvmStatic fun start() { server = ApiServer() }

        @AfterClass @JvmStatic fun stop() { server.stop() }
    }

    @Before
    fun bindRoom() = TestSession.bindRoomInvalidationService()

    @After
    fun forgetDatabase() {
        // Pending Compose snapshot changes are flushed and the main looper drained, so work the
        // presenter queued runs before the database is forgotten.
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idle()
        TestSession.forgetAppDb()
    }

    /** Links [count] registries from another store and hands the home its choose-your-adventure items. */
    private suspend fun linkRegistries(component: AppComponent, count: Int) {
        // awaitRegistryLoad gives the signed-in user's active registry; its id is the registry
        // each link request is made against.
        val registryId = component.registryRepo.get().awaitRegistryLoad().getOrThrow().id
        val api = component.apiClient.get().create(ExternalRegistryApi::class.java)
        // Each link uses a URL built from the repeat index, for example list/0 through list/5 when
        // count is 6, so every request names a different external registry.
        repeat(count) {
            api.transferOrLink(
                registryId,
                ExternalRegistriesTransferRequest(
                    store = "Cradle & Co",
                    externalRegistry = ExternalRegistriesTransferRequest.ExternalRegistry(url = "https://cradle.example/list/$it"),
                    mergeType = "link",
                ),
            ).getOrThrow()
        }
        // The home of a user in the choose-your-adventure experiment: every item type.
        // The loader loads itself for the new registry (on its own scope); that load is awaited so
        // it cannot land over the items handed to it here.
        val loader = component.homeItemsLoader.get()
        withTimeout(10_000) { loader.itemsState.first { it is DataResult.Success } }
        val home = HomeRepository(component.apiClient.get().create(HomeApi::class.java), component.registryRepo.get(), DeepLinkParser)
        // getAllTypesItems is used because the default home items carry no choose-your-adventure
        // entries, which is where the presenter finds the linked registries.
        loader.updateValue(home.getAllTypesItems().getOrThrow())
    }

    /** The screen's presenter, built by its factory as the activity component builds it. */
    private fun presenter(component: AppComponent, screen: BulkTransferRegistriesScreen, navigator: Navigator) =
        PresenterFactory(object : BulkTransferRegistriesPresenter.Factory {
            // The parameters of create shadow the outer screen and navigator, so the presenter
            // gets what PresenterFactory.create passes in; its other dependencies come from the
            // signed-in component.
            override fun create(navigator: Navigator, screen: BulkTransferRegistriesScreen) =
                BulkTransferRegistriesPresenter(
                    screen, navigator, component.homeItemsLoader.get(),
                    BulkTransferExternalRegistries(
                        component.registryRepo.get(), component.regItemListViewModel.get(),
                        ExternalRegistryTransfer(component.apiClient.get().create(ExternalRegistryApi::class.java), component.registryRepo.get()),
                        component.eventTracker.get(), Dispatchers.IO,
                    ),
                    StringResolver(RuntimeEnvironment.getApplication()),
                    TestSession.errorReporter(MutableSharedFlow<ErrorData>(replay = 1)),
                    component.eventTracker.get(),
                )
        }).create(screen, navigator, CircuitContext.EMPTY) as BulkTransferRegistriesPresenter

    @Test
    fun theLinkedRegistryIsChosenAndTransferred() = runBlocking {
        val component = TestSession.signUp(server.baseUrl, "tess.transfer@example.com")
        linkRegistries(component, 1)
        val screen = BulkTransferRegistriesScreen()
        // The stack starts at HomeScreen with the transfer screen on top, so after the transfer
        // peek() shows whether the success screen was pushed.
        val navigator = RecordingNavigator(HomeScreen).apply { goTo(screen) }
        val presenter = presenter(component, screen, navigator)
        val run = PresenterRun(this) { presenter.present() }

        // Early states can hold an empty list before the loader's items are read; waiting for a
        // non-empty list skips them.
        val shown = run.awaitState { it.transferRegistries.isNotEmpty() }
        // With one transferable registry, under the limit of five, it starts selected and no limit
        // message is shown.
        assertTrue(shown.transferRegistries.single().isSelected)
        assertFalse(shown.showBulkTransferLimitMessage)

        shown.eventSink(Event.Transfer(1))
        // The condition ignores the state and waits on the navigator, so home is re-read only once
        // the transfer has led to the success screen.
        run.awaitState { navigator.peek() == BulkTransferSuccessScreen }
        // The stand-in now holds it as transferred: no longer offered for transfer.
        val home = HomeRepository(component.apiClient.get().create(HomeApi::class.java), component.registryRepo.get(), DeepLinkParser)
        // A new HomeRepository reads home from the server afresh rather than from the items handed
        // to the loader earlier.
        val after = home.getAllTypesItems().getOrThrow()
            .filterIsInstance<HomeItem.HomeFeedItem.ChooseYourAdventureItem.ExternalRegistries>().single()
            .externalRegistries.single()
        assertEquals(ApiExternalRegistry.State.Transferred, after.state)
        assertFalse(after.isTransferable)
        run.close()
    }

    @Test
    fun moreThanFiveTransferableStartWithFiveChosenAndTheLimitMessage() = runBlocking {
        val component = TestSession.signUp(server.baseUrl, "theo.transfer@example.com")
        // Six transferable registries is one more than the five that can start selected.
        linkRegistries(component, 6)
        val screen = BulkTransferRegistriesScreen()
        val presenter = presenter(component, screen, RecordingNavigator(screen))
        val run = PresenterRun(this) { presenter.present() }

        val shown = run.awaitState { it.transferRegistries.size == 6 }
        // Five of six selected shows the limit applied to the starting selection, and the message
        // flag reports it.
        assertEquals(5, shown.transferRegistries.count { it.isSelected })
        assertTrue(shown.showBulkTransferLimitMessage)

        // A toggle flips only the registry it names.
        val unchosen = shown.transferRegistries.first { !it.isSelected }.externalRegistry.id
        // The one unselected registry is picked by id, so the toggle names exactly that registry.
        shown.eventSink(Event.ToggleExternalRegistrySelected(unchosen))
        val toggled = run.awaitState { s -> s.transferRegistries.first { it.externalRegistry.id == unchosen }.isSelected }
        // Choosing the sixth by hand brings the count to 6: the limit bounds only the starting
        // selection, not a toggle.
        assertEquals(6, toggled.transferRegistries.count { it.isSelected })
        run.close()
    }
}
