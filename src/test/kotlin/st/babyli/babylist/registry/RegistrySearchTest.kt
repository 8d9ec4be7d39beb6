/*
 * Runs the registry search presenter, taken from the app component's Circuit for a Robolectric
 * activity, for a fresh account on a local API server. Registry items are added through the item
 * API either before or after the search opens. States are collected through PresenterRun into a
 * local var and awaited with predicates, and events go through each state's eventSink.
 * RegistrySearchUiFactory draws a chosen state so that clicks on its text can be checked. Overlays
 * go to SheetHost, navigation to RecordingNavigator, and analytics events to an in-memory
 * Recorder.
 */
package st.babyli.babylist.registry

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.snapshots.Snapshot
import com.slack.circuit.overlay.LocalOverlayHost
import com.slack.circuit.overlay.Overlay
import com.slack.circuit.overlay.OverlayHost
import com.slack.circuit.overlay.OverlayHostData
import com.slack.circuit.runtime.presenter.Presenter
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import st.babyli.babylist.App
import st.babyli.babylist.api.request.AddRegItemRequest
import st.babyli.babylist.feature.registry.main.RegistryScreen.EditBannerInfo
import st.babyli.babylist.feature.registry.main.RegistryScreen.RegistryListEntry
import st.babyli.babylist.feature.registry.offers.RegistryOffersOverlayContent
import st.babyli.babylist.feature.registry.regitemdetails.RegItemDetailsScreen
import st.babyli.babylist.feature.registry.search.RegistrySearchScreen
import st.babyli.babylist.feature.registry.search.RegistrySearchScreen.RegistrySearchEvent
import st.babyli.babylist.feature.registry.search.RegistrySearchScreen.RegistrySearchState
import st.babyli.babylist.feature.registry.search.RegistrySearchUiFactory
import st.babyli.babylist.feature.registry.similaritems.RegItemSimilarItemsDetailsScreen
import st.babyli.babylist.model.BannerCallout.CTAAction
import st.babyli.babylist.utility.EventTracker
import androidx.compose.ui.text.AnnotatedString
import unnamed.AnalyticsClient
import unnamed.AnalyticsEvents.EventLocation

/**
 * Registry search: the registry's items, as the app's Circuit searches them, are listed
 * under their category and narrowed by the query; drawn, a card opens its buying options sheet and
 * edit the item's details; back leaves.
 */
@RunWith(RobolectricTestRunner::class)
class RegistrySearchTest {
    companion object {
        private lateinit var server: ApiServer

        @BeforeClass @JvmStatic fun start() { server = ApiServer() }

        @AfterClass @JvmStatic fun stop() { server.stop() }
    }

    @Before
    fun bindRoom() = TestSession.bindRoomInvalidationService()

    @After
    fun forgetDatabase() {
        // Pending snapshot changes are applied and queued main-thread work is run before the
        // database is forgotten, so that work does not run against it afterwards.
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idle()
        TestSession.forgetAppDb()
    }

    /** Hands each sheet shown to the test; the sheet stays open. */
    private class SheetHost : OverlayHost {
        /**
         * The unlimited buffer means send never suspends the presenter, and the test receives
         * sheets at its own pace.
         */
        val shown = Channel<RegistryOffersOverlayContent>(Channel.UNLIMITED)
        override val currentOverlayData: OverlayHostData<Any>? = null

        override suspend fun <Result : Any> show(overlay: Overlay<Result>): Result {
            // The cast throws for any overlay other than the offers sheet, which fails the test.
            shown.send(overlay as RegistryOffersOverlayContent)
            // This receive is on a fresh channel that nothing sends to. It suspends until the
            // caller is cancelled, so the sheet never returns a result and stays open.
            return Channel<Result>().receive()
        }
    }

    @Test
    fun theQueryNarrowsTheItemsAndACardOpensItsSheet() = runBlocking {
        val component = TestSession.signUp(server.baseUrl, "sam.search@example.com")
        val registries = component.registryRepo.get()
        // awaitRegistryLoad supplies the registry whose id the items are added to.
        val registry = registries.awaitRegistryLoad().getOrThrow()
        val items = component.regItemListViewModel.get()
        listOf("Crib" to 101, "Mattress" to 102).forEach { (title, product) ->
            items.regItemApi.addRegItem(registry.id, AddRegItemRequest.RegItemData(title = title, productId = product)).getOrThrow()
        }
        // The item list and the registry are both reloaded so the search sees the items just
        // added.
        items.loadFirstPage()
        registries.refreshRegistry().getOrThrow()
        val crib = items.getItems()!!.first { it.title == "Crib" }

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val navigator = RecordingNavigator(RegistrySearchScreen)
        @Suppress("UNCHECKED_CAST")
        val presenter = App.appComponent.circuit(activity).presenter(RegistrySearchScreen, navigator) as Presenter<RegistrySearchState>
        val host = SheetHost()
        // The latest state: the presenter recomposes inside the overlay host's content.
        var latest: RegistrySearchState? = null
        val run = PresenterRun(this) {
            CompositionLocalProvider(LocalOverlayHost provides host) { latest = presenter.present() }
        }
        // Waits until the newest state matches, then returns that state. latest?.let(predicate) ==
        // true treats a still-null state as not matching.
        suspend fun awaitState(predicate: (RegistrySearchState) -> Boolean) =
            run.awaitState { latest?.let(predicate) == true }.let { latest!! }
        // Only item rows count: headers are skipped, and titles are sorted so the comparison
        // ignores list order.
        fun titles(state: RegistrySearchState) =
            state.results.filterIsInstance<RegistryListEntry.Row>().map { it.regItemState.title }.sorted()

        awaitState { titles(it) == listOf("Crib", "Mattress") }
        // The mixed-case query must still match Crib, so the expected result shows the search
        // ignores case.
        latest!!.eventSink(RegistrySearchEvent.SearchEntered("cRiB"))
        val found = awaitState { titles(it) == listOf("Crib") }
        // With one match left, exactly one category header remains.
        assertEquals(1, found.results.count { it is RegistryListEntry.Header })

        // Drawn by its Ui factory: the crib's card opens its sheet, its edit the crib's details.
        val drawn = Drawn(RegistrySearchUiFactory(), RegistrySearchScreen, found)
        drawn.clickText("Crib")
        // The test waits up to 10 seconds for SheetHost to hand over the sheet, and a timeout
        // fails it.
        val sheet = withTimeout(10_000) { host.shown.receive() }
        assertEquals(crib.id, sheet.screen.regItemId)
        drawn.clickText("Edit")
        // peek reads the top of the recorded stack, which should be the crib's edit screen opened
        // from the registry location.
        assertEquals(RegItemDetailsScreen.Edit(crib.id, EventLocation.REGISTRY), navigator.peek())
        // The edit screen is popped first so that back's effect shows: afterwards the stack is
        // empty and peek returns null.
        navigator.pop(null)
        latest!!.eventSink(RegistrySearchEvent.OnBackPressed)
        assertEquals(null, navigator.peek())
        run.close()
        items.shutdown()
        registries.shutdown()
        component.authRepository.get().logOut()
    }

    /** Items that reach the registry after the search opened are listed and counted. */
    @Test
    fun itemsArrivingAfterTheSearchOpensAreListedAndCounted() = runBlocking {
        val component = TestSession.signUp(server.baseUrl, "lea.late@example.com")
        val registries = component.registryRepo.get()
        val registry = registries.awaitRegistryLoad().getOrThrow()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        @Suppress("UNCHECKED_CAST")
        val presenter = App.appComponent.circuit(activity).presenter(RegistrySearchScreen, RecordingNavigator(RegistrySearchScreen)) as Presenter<RegistrySearchState>
        var latest: RegistrySearchState? = null
        val run = PresenterRun(this) {
            CompositionLocalProvider(LocalOverlayHost provides SheetHost()) { latest = presenter.present() }
        }
        // The test waits only for a first state, so the item added below arrives after the search
        // has already opened.
        run.awaitState { latest != null }

        val items = component.regItemListViewModel.get()
        items.regItemApi.addRegItem(registry.id, AddRegItemRequest.RegItemData(title = "Crib", productId = 101)).getOrThrow()
        items.loadFirstPage()
        registries.refreshRegistry().getOrThrow()
        // Any item row means the late item reached the search, and the count text must then read
        // "1 item".
        run.awaitState { latest!!.results.any { it is RegistryListEntry.Row } }
        assertEquals("1 item", latest!!.resultsShownText)
        run.close()
        items.shutdown()
        registries.shutdown()
        component.authRepository.get().logOut()
    }

    /**
     * This analytics destination keeps only event names, in order, and its other calls do nothing.
     */
    private class Recorder : AnalyticsClient {
        val events = mutableListOf<String>()
        override fun logEvent(event: String, properties: Map<String, Any?>) { events += event }
        override fun setUserProperties(userId: String, userProperties: Map<String, Any?>) {}
        override fun identify(userId: String) {}
        override fun unidentify() {}
    }

    /**
     * The search's item banners: a replace-item banner opens the item's similar items, a product
     * transition banner's view is tracked once an item, a limited-availability banner puts the item
     * in the cart on the API stand-in (the search's sink dropped all three).
     */
    @Test
    fun anItemBannerOpensItsAlternativesTracksItsViewAndAddsToTheCart() = runBlocking {
        // The shared tracker instance is cleared here and again at the end, so this test does not
        // share an instance with any other test.
        EventTracker.instance = null
        val recorder = Recorder()
        // The recorder is added as an extra destination of the app's avo, so tracked event names
        // land in its events list.
        App.instance().avo.addDestination(recorder)
        val component = TestSession.signUp(server.baseUrl, "bea.banner@example.com")
        val registries = component.registryRepo.get()
        val registry = registries.awaitRegistryLoad().getOrThrow()
        val items = component.regItemListViewModel.get()
        items.regItemApi.addRegItem(registry.id, AddRegItemRequest.RegItemData(title = "Crib", productId = 101)).getOrThrow()
        items.loadFirstPage()
        registries.refreshRegistry().getOrThrow()
        val crib = items.getItems()!!.first { it.title == "Crib" }

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val navigator = RecordingNavigator(RegistrySearchScreen)
        @Suppress("UNCHECKED_CAST")
        val presenter = App.appComponent.circuit(activity).presenter(RegistrySearchScreen, navigator) as Presenter<RegistrySearchState>
        var latest: RegistrySearchState? = null
        val run = PresenterRun(this) {
            CompositionLocalProvider(LocalOverlayHost provides SheetHost()) { latest = presenter.present() }
        }
        // single() fails unless exactly one row is listed. That row's item state is the base for
        // every banner event below.
        val row = run.awaitState { latest?.results?.any { it is RegistryListEntry.Row } == true }
            .let { latest!!.results.filterIsInstance<RegistryListEntry.Row>().single().regItemState }

        latest!!.eventSink(RegistrySearchEvent.TopBannerClicked(
            row.copy(bannerState = EditBannerInfo.OutOfStock(CTAAction.REPLACE_ITEM, AnnotatedString("Out of stock"))),
        ))
        // The cast fails the test unless the replace-item banner pushed the similar items screen.
        val alternatives = navigator.peek() as RegItemSimilarItemsDetailsScreen
        assertEquals(crib.id to "Crib", alternatives.regItemId to alternatives.title)

        // The banner view is sent twice but counted once, because a repeated view of the same
        // item's banner is not tracked again.
        repeat(2) { latest!!.eventSink(RegistrySearchEvent.ProductTransitionBannerViewed(row)) }
        assertEquals(1, recorder.events.count { it == "Item Quantity Updated" })

        latest!!.eventSink(RegistrySearchEvent.TopBannerClicked(
            row.copy(bannerState = EditBannerInfo.LimitedAvailability(false, AnnotatedString("Few left"))),
        ))
        val cart = component.cartManager.get()
        // Polls every 50 ms, for up to 10 seconds, until product 101 is in the cart, because the
        // add completes outside the test's own call.
        withTimeout(10_000) { while (cart.getCart()?.findItemInCart(101) == null) kotlinx.coroutines.delay(50) }
        run.close()
        items.shutdown()
        registries.shutdown()
        component.authRepository.get().logOut()
        EventTracker.instance = null
    }
}
