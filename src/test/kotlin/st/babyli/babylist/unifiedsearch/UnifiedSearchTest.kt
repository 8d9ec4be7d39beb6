/*
 * Drives the unified search presenter with no UI: every test signs up a new user against one
 * ApiServer shared by the class, then hands its checks to search. search builds a bare activity,
 * gets the presenter for a SHOP-located search screen from the component's Circuit, and runs it in
 * a PresenterRun. Checks wait for states through awaitState, whose predicate picks which state to
 * stop at, and act by sending events to the state's eventSink. Activities the presenter starts are
 * read back from the Robolectric shadow of that activity.
 */
package st.babyli.babylist.unifiedsearch

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.snapshots.Snapshot
import com.slack.circuit.runtime.presenter.Presenter
import kotlinx.coroutines.runBlocking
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
import st.babyli.babylist.api.request.AddRegItemRequest
import st.babyli.babylist.feature.browser.search.SearchBrowserScreen
import st.babyli.babylist.feature.unifiedsearch.UnifiedSearchStoresScreen
import st.babyli.babylist.model.StoreOrBrand
import st.babyli.babylist.feature.unifiedsearch.circuit.SearchItem
import st.babyli.babylist.feature.unifiedsearch.circuit.UnifiedSearchScreen
import st.babyli.babylist.registry.ApiServer
import st.babyli.babylist.registry.PresenterRun
import st.babyli.babylist.registry.RecordingNavigator
import st.babyli.babylist.registry.TestSession
import st.babyli.babylist.ui.activity.CatalogActivity
import unnamed.AnalyticsEvents
import unnamed.AppComponent
import unnamed.RegItemApi

/**
 * Unified search: a query typed in the unified search, served by the app's Circuit,
 * lists the products, guides and the user's registry items the API stand-in holds for it; a
 * submitted query opens the shop's search results and is offered, trimmed, as a recent search.
 */
@RunWith(RobolectricTestRunner::class)
class UnifiedSearchTest {
    /**
     * One server lives for the whole class; each test signs up under a different address, so one
     * test's registry never becomes another test's.
     */
    companion object {
        private lateinit var server: ApiServer

        @BeforeClass @JvmStatic fun start() { server = ApiServer() }

        @AfterClass @JvmStatic fun stop() { server.stop() }
    }

    @Before
    fun bindRoom() = TestSession.bindRoomInvalidationService()

    /**
     * The order matters: pending Compose snapshot changes are announced, then the main looper runs
     * what they and the presenter queued, and only then is the database forgotten, so that work
     * does not run after it is gone.
     */
    @After
    fun forgetDatabase() {
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idle()
        TestSession.forgetAppDb()
    }

    /**
     * Each call builds a new activity and presenter, so a second call with the same component
     * opens the search anew while the user's stored data carries over. The PresenterRun gets
     * runBlocking's scope, so act's suspending waits finish before close.
     */
    private fun search(component: AppComponent, act: suspend (PresenterRun<UnifiedSearchScreen.State>, ComponentActivity) -> Unit) = runBlocking {
        // setup() takes the activity through create, start and resume, so it can start the
        // activities the checks read back.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val screen = UnifiedSearchScreen(AnalyticsEvents.EventLocation.SHOP)
        // The Circuit returns a presenter whose state type is erased, so the cast to the search
        // state is unchecked.
        @Suppress("UNCHECKED_CAST")
        val presenter = component.circuit(activity).presenter(screen, RecordingNavigator(screen))
            as Presenter<UnifiedSearchScreen.State>
        val run = PresenterRun(this) { presenter.present() }
        act(run, activity)
        run.close()
    }

    @Test
    fun aQueryListsProductsGuidesAndRegistryItems() {
        // Sign-up, registry and item are all done before search starts, so the server holds the
        // registry item before the first query.
        val component = runBlocking {
            val component = TestSession.signUp(server.baseUrl, "uma.search@example.com")
            val registry = component.registryRepo.get().createRegistry("Uma's List", "", "expecting", "2027-04-01", null, null).getOrThrow()
            // The item is added through the API client, not the app's repositories, so it can only
            // reach the screen through the search results.
            component.apiClient.get().create(RegItemApi::class.java)
                .addRegItem(registry.id, AddRegItemRequest.RegItemData(title = "Stroller rain cover", quantity = 1)).getOrThrow()
            component
        }
        search(component) { run, _ ->
            run.awaitState { true }.eventSink(UnifiedSearchScreen.Event.QueryChanged("stroller"))
            // The predicate skips every state before results arrive, including a Success whose
            // item list is still empty.
            val state = run.awaitState { it is UnifiedSearchScreen.State.Success && it.items.isNotEmpty() } as UnifiedSearchScreen.State.Success
            val results = state.items.filterIsInstance<SearchItem.SearchResult>().map { it.title.text }
            // containsAll allows other matches and any order; the list itself is the message, so a
            // failure shows what was found.
            assertTrue(results.toString(), results.containsAll(listOf("City Glide Stroller", "How to Choose a Stroller", "Stroller rain cover")))
            val headings = state.items.filterIsInstance<SearchItem.SectionHeading>().map { it.title }
            assertTrue(headings.toString(), headings.containsAll(listOf("Products", "Guides", "On your registry")))
            // The other stores to search the query at follow the results.
            assertTrue(state.items.last() is SearchItem.Stores)
        }
    }

    @Test
    fun aSubmittedQueryIsKeptTrimmedAndOpensTheShopSearch() {
        val component = runBlocking { TestSession.signUp(server.baseUrl, "ugo.search@example.com") }
        search(component) { run, activity ->
            val first = run.awaitState { true } as UnifiedSearchScreen.State.Initial
            // With no recent search stored yet, the first state offers the POPULAR suggestions.
            assertEquals(UnifiedSearchScreen.Mode.POPULAR, first.mode)
            // The spaces around the query let both the started intent and the stored recent search
            // show that trimming happened.
            first.eventSink(UnifiedSearchScreen.Event.Submit("  crib  "))
            // Read straight after the event, without waiting for a state: the start is expected to
            // have happened inside the eventSink call.
            val opened = shadowOf(activity).nextStartedActivity
            assertEquals(CatalogActivity::class.java.name, opened.component!!.className)
            assertEquals("crib", opened.getStringExtra("query"))
            // The open screen offers it at once as a recent search.
            assertEquals(listOf("crib"), (run.awaitState { (it as UnifiedSearchScreen.State.Initial).mode == UnifiedSearchScreen.Mode.RECENT } as UnifiedSearchScreen.State.Initial).suggestions)
        }
        // The search opened again offers it as a recent search.
        search(component) { run, _ ->
            val recent = run.awaitState { true } as UnifiedSearchScreen.State.Initial
            // A second search call builds a new presenter on the same component, so RECENT here
            // shows the query outlived the first presenter.
            assertEquals(UnifiedSearchScreen.Mode.RECENT, recent.mode)
            assertEquals(listOf("crib"), recent.suggestions)
        }
    }

    @Test
    fun aStoreOfTheResultsOpensItsOwnSearchForTheQuery() {
        val component = runBlocking { TestSession.signUp(server.baseUrl, "sol.stores@example.com") }
        search(component) { run, activity ->
            run.awaitState { true }.eventSink(UnifiedSearchScreen.Event.QueryChanged("stroller"))
            // The as? cast keeps states other than Success from failing the predicate; the wait
            // ends only once the stores section has arrived.
            val stores = (run.awaitState { (it as? UnifiedSearchScreen.State.Success)?.storesContent != null } as UnifiedSearchScreen.State.Success).storesContent!!
            // first throws if no store has a search URL and is not flagged isBabylistShop.
            val store = stores.stores.filterIsInstance<StoreOrBrand.Store>().first { it.searchUrl != null && !it.isBabylistShop }
            // The click goes to the stores section's own eventSink, not to the search state's.
            stores.eventSink(UnifiedSearchStoresScreen.Event.StoreClicked(store))
            val opened = shadowOf(activity).nextStartedActivity
            // getParcelableExtra(String) is deprecated from API 33, which is all the suppression
            // covers.
            @Suppress("DEPRECATION")
            assertEquals(store.searchUrl, (opened.getParcelableExtra<SearchBrowserScreen>("arg_browser_screen"))!!.url)
            assertTrue(store.searchUrl!!.contains("stroller"))
        }
    }

    @Test
    fun twoTypedLettersKeepTheSuggestions() {
        val component = runBlocking { TestSession.signUp(server.baseUrl, "ivy.short@example.com") }
        search(component) { run, _ ->
            // Frames run for a while at each step, so any search the stand-in answers has arrived.
            repeat(100) { run.awaitState { true } }
            // run.state is the latest state, read without waiting.
            run.state.eventSink(UnifiedSearchScreen.Event.QueryChanged("st"))
            repeat(100) { run.awaitState { true } }
            val state = run.state
            // state.toString() as the message shows which state came instead.
            assertTrue(state.toString(), state is UnifiedSearchScreen.State.Initial)
            assertEquals("st", (state as UnifiedSearchScreen.State.Initial).query)
            assertEquals(UnifiedSearchScreen.Mode.POPULAR, state.mode)
        }
    }
}
