/*
 * Drives the gift tracker presenter against the shared ApiServer. A new user signs up and creates
 * a registry, then adds two items and posts a purchased reservation for each under a different
 * buyer name. The presenter is then built from the same kinds of collaborators the activity
 * component uses. PresenterRun composes present() inside an overlay host and writes each state to
 * a local variable. awaitState polls that variable until a predicate holds, which lets the test
 * pass the welcome state, wait for both givers, and run two searches.
 */
package st.babyli.babylist.gifttracker

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.snapshots.Snapshot
import com.slack.circuit.overlay.LocalOverlayHost
import com.slack.circuit.overlay.rememberOverlayHost
import com.slack.circuit.runtime.Navigator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import st.babyli.babylist.api.request.AddRegItemRequest
import st.babyli.babylist.feature.gifttracker.GiftTrackerEventSink
import st.babyli.babylist.feature.gifttracker.GiftTrackerPresenter
import st.babyli.babylist.feature.gifttracker.GiftTrackerScreen
import st.babyli.babylist.feature.gifttracker.GiftTrackerScreen.State
import st.babyli.babylist.feature.gifttracker.SearchSortEvent
import st.babyli.babylist.feature.gifttracker.WelcomeEvent
import st.babyli.babylist.feature.gifttracker.giftgiverbottomsheet.GiftGiverBottomSheetOverlay
import st.babyli.babylist.feature.gifttracker.giftgiverbottomsheet.GiftGiverBottomSheetPresenter
import st.babyli.babylist.feature.placements.ImageBannerAdPresenter
import st.babyli.babylist.registry.ApiServer
import st.babyli.babylist.registry.PresenterRun
import st.babyli.babylist.registry.RecordingNavigator
import st.babyli.babylist.registry.TestSession
import st.babyli.babylist.utility.EventTracker
import unnamed.ClipboardHelper
import unnamed.DeeplinkNavigator
import unnamed.DialogHost
import unnamed.ErrorData
import unnamed.GiftRegistryApi
import unnamed.GiftTrackerRepository
import unnamed.RegItemApi
import unnamed.ResultChannel
import unnamed.StringResolver

/**
 * Gift tracker: with gifts bought, the tracker first shows its one-time warning; past it
 * the list shows every giver from the API server stand-in, and a search narrows it or finds nobody.
 */
@RunWith(RobolectricTestRunner::class)
class GiftTrackerTest {
    companion object {
        private lateinit var server: ApiServer

        @BeforeClass @JvmStatic fun start() { server = ApiServer() }

        @AfterClass @JvmStatic fun stop() { server.stop() }
    }

    @Before
    fun bindRoom() = TestSession.bindRoomInvalidationService()

    @After
    fun forgetDatabase() {
        // Pending snapshot changes and posted main-looper work are flushed first, so any
        // recomposition they trigger runs before the database is forgotten.
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idle()
        TestSession.forgetAppDb()
    }

    @Test
    fun welcomeThenTheGiversAndASearch() = runBlocking {
        val component = TestSession.signUp(server.baseUrl, "tess.tracker@example.com")
        val registries = component.registryRepo.get()
        // getOrThrow fails the test right away if the registry cannot be created. Every item below
        // is added to this registry's id.
        val registry = registries.createRegistry("Tess's List", "", "expecting", "2027-03-01", null, null).getOrThrow()
        val client = component.apiClient.get()
        val items = client.create(RegItemApi::class.java)
        // Each pair is an item title and the name of the buyer. Those names are what the list is
        // later expected to show: Rose and Sam.
        for ((title, giver) in listOf("Crib" to "Rose", "Stroller" to "Sam")) {
            val item = items.addRegItem(registry.id, AddRegItemRequest.RegItemData(title = title, imageUrl = "https://cradle.example/$title.png", price = "10.00", url = "https://cradle.example/$title", quantity = 1)).getOrThrow()
            // The reservation names the buyer, with is_purchased set and a quantity of 1, against
            // the item id the server just returned.
            val body = """{"reservation":{"reg_item_id":${item.regItem!!.id},"quantity":1,"is_purchased":true,"name":"$giver","email":"$giver@example.com"}}"""
            // Posted over raw HTTP with the signed-in client's OkHttp. use closes the response,
            // and check fails the test on any status outside 200 to 299.
            client.okHttpClient.newCall(Request.Builder().url(client.buildUrl("api/v2/reservation"))
                .post(body.toRequestBody("application/json".toMediaType())).build()).execute().use { check(it.isSuccessful) }
        }
        // Refreshed after both purchases, so the registry state the presenter reads reflects them.
        registries.refreshRegistry().getOrThrow()

        // Built as the activity component builds it (GiftTrackerPresenterFactoryImpl, GiftTrackerFactory).
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // With replay = 1, the most recent reported error stays in the flow's cache.
        val errors = TestSession.errorReporter(MutableSharedFlow<ErrorData>(replay = 1))
        val tracker = EventTracker.Provider2.getInstance()
        val repository = GiftTrackerRepository(client.create(GiftRegistryApi::class.java), registries)
        val prefs = component.userPreferences.get()
        // Each giver sheet gets a new presenter built from the same repository, error reporter and
        // tracker that the tracker presenter uses.
        val giverSheets = GiftGiverBottomSheetOverlay.Factory { screen ->
            GiftGiverBottomSheetOverlay(screen) {
                GiftGiverBottomSheetPresenter(it, repository, StringResolver(app), DeeplinkNavigator(activity), errors, ClipboardHelper(app), tracker)
            }
        }
        val presenter = GiftTrackerPresenter(
            RecordingNavigator(GiftTrackerScreen), prefs, registries, repository, StringResolver(app), errors, ResultChannel(),
            object : GiftTrackerEventSink.Factory {
                override fun create(navigator: Navigator, scope: CoroutineScope) = GiftTrackerEventSink(
                    navigator, scope, prefs, DeeplinkNavigator(activity), repository, errors, giverSheets, DialogHost())
            },
            ImageBannerAdPresenter.Factory {
                ImageBannerAdPresenter(it, DeeplinkNavigator(activity), component.placementsRepo.get(), tracker, DialogHost())
            },
        )
        // Written by the composition each time present() returns. names() and every awaitState
        // predicate read it.
        var state: State? = null
        // The presenter is composed inside a remembered overlay host, so LocalOverlayHost is
        // provided wherever present() reads it.
        val run = PresenterRun(this) {
            CompositionLocalProvider(LocalOverlayHost provides rememberOverlayHost()) { state = presenter.present() }
        }
        // Returns null unless the state is GiftGivers. Sorting removes any dependence on list
        // order, so [Sam, Rose] compares equal to [Rose, Sam].
        fun names() = (state as? State.GiftGivers)?.items?.map { it.giftGiver.name }?.sorted()

        // With purchased gifts, the first state awaited is Welcome. Bypass is sent to move on to
        // the givers list.
        run.awaitState { state is State.Welcome }
        (state as State.Welcome).onContinue(WelcomeEvent.Bypass(doNotShowAgain = false))
        run.awaitState { names() == listOf("Rose", "Sam") }

        // The search sink is taken once from the first list state and reused. Each search sends
        // the query change and then OnSearch.
        val search = (state as State.GiftGivers).searchAndFilters.eventSink
        search(SearchSortEvent.OnQueryChanged("rose"))
        search(SearchSortEvent.OnSearch)
        // The lowercase query rose must leave Rose as the only giver.
        run.awaitState { names() == listOf("Rose") }

        search(SearchSortEvent.OnQueryChanged("nobody"))
        search(SearchSortEvent.OnSearch)
        // A query that matches no giver must produce NoSearchResults, not an empty GiftGivers
        // list.
        run.awaitState { state is State.NoSearchResults }
        // The run is closed before the registry repository shuts down.
        run.close()
        registries.shutdown()
    }
}
