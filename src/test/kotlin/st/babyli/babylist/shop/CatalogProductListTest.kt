/*
 * Exercises the shop's category product list against a local API server. It covers the presenter
 * the app's Circuit builds for a CatalogProductListScreen, its Ui drawn through Drawn, and
 * CatalogActivity started from intents. Presenter tests host a started ComponentActivity to
 * provide an activity result registry owner and an overlay host, capture each state into a
 * variable and wait on it with awaitState. Activity tests sign up, drive the activity through
 * Robolectric and poll with StandIn.until, then pause, stop and destroy it, call StandIn.idle and
 * log out. One test starts its own server process from a changed seed file.
 */
package st.babyli.babylist.shop

import android.content.pm.ApplicationInfo
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivityResultRegistryOwner
import androidx.compose.runtime.CompositionLocalProvider
import com.slack.circuit.overlay.LocalOverlayHost
import com.slack.circuit.overlay.rememberOverlayHost
import com.slack.circuit.runtime.presenter.Presenter
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import st.babyli.babylist.App
import st.babyli.babylist.feature.featureflags.FeatureFlag
import st.babyli.babylist.feature.browser.standard.StandardBrowserScreen
import st.babyli.babylist.feature.shop.productlist.CatalogProductListScreen
import st.babyli.babylist.feature.shop.productlist.CatalogProductListScreen.Event
import st.babyli.babylist.feature.shop.productlist.CatalogUiFactory
import st.babyli.babylist.feature.shop.productlist.CatalogProductListScreen.LoadState
import st.babyli.babylist.feature.shop.productlist.CatalogProductListScreen.ProductListUiModel
import st.babyli.babylist.registry.ApiServer
import st.babyli.babylist.registry.Drawn
import st.babyli.babylist.registry.PresenterRun
import st.babyli.babylist.menu.StandIn
import st.babyli.babylist.registry.RecordingNavigator
import st.babyli.babylist.registry.TestSession
import st.babyli.babylist.ui.activity.CatalogActivity
import unnamed.AnalyticsClient
import unnamed.AnalyticsEvents.EventLocation
import unnamed.CatalogCategoryIntentFactory
import unnamed.CategoryFromSlug
import unnamed.DeepLinkParser
import unnamed.ShopCategoryRepository

/**
 * Shop, product list: a leaf category's product list, as the app's Circuit builds it,
 * loads the category's products from the store API stand-in, in the sort its URL names; its Ui
 * draws them, and a tapped product is sent as the list's item click.
 */
@RunWith(RobolectricTestRunner::class)
class CatalogProductListTest {
    /**
     * One ApiServer instance serves all tests in the class; the test that needs a different page
     * size starts a separate process instead.
     */
    companion object {
        private lateinit var server: ApiServer

        @BeforeClass @JvmStatic fun start() { server = ApiServer() }

        @AfterClass @JvmStatic fun stop() { server.stop() }
    }

    @Test
    fun aCategorysProductListLoadsItsProductsInTheSortOfItsUrl() = runBlocking<Unit> {
        val component = App.appComponent
        component.baseUrlStore.get().setBaseUrl(server.baseUrl)
        // Gets the strollers category through the repository; getOrThrow fails the test on an
        // error.
        val strollers = ShopCategoryRepository(component.catalogCategories.get()).getOrFetch("strollers").getOrThrow()
        // The screen's URL is the category's redirect URL with "?sort=newest" appended, and the
        // list is expected in that order.
        val url = strollers.urlWithRedirection(DeepLinkParser) + "?sort=newest"
        val screen = CatalogProductListScreen(EventLocation.SHOP, url, strollers, isTablet = false)
        // A started ComponentActivity supplies the Circuit instance and the result registry owner
        // provided below.
        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = host.get()
        @Suppress("UNCHECKED_CAST")
        val presenter = component.circuit(activity).presenter(screen, RecordingNavigator(screen)) as Presenter<ProductListUiModel>
        var state: ProductListUiModel? = null
        val run = PresenterRun(this) {
            // Provides the activity as activity result registry owner and a remembered overlay
            // host to the presenter's composition.
            CompositionLocalProvider(LocalActivityResultRegistryOwner provides activity, LocalOverlayHost provides rememberOverlayHost()) {
                state = presenter.present()
            }
        }

        // Earlier states may still be loading, so the test waits for a Content state whose
        // loadState is LOADED.
        run.awaitState { (state as? ProductListUiModel.Content)?.loadState == LoadState.LOADED }
        val shown = state as ProductListUiModel.Content
        assertEquals("Strollers", shown.title)
        // The list holds three products and uses two columns for a non-tablet screen.
        assertEquals(3, shown.totalCount)
        // Newest first, as the URL's sort asks.
        assertEquals(listOf(103, 102, 101), shown.items.map { it.productId })
        assertEquals(2, shown.columnCount)

        val events = mutableListOf<Event>()
        // The loaded state is drawn with a sink that records events, so a click in the Ui is
        // checked without going through the presenter.
        val drawn = Drawn(CatalogUiFactory(), screen, shown.copy(eventSink = { events += it }))
        // Clicks the second product by its title; the recorded event must carry that item with
        // index 1.
        drawn.clickText(shown.items[1].title)
        assertEquals(Event.Products.ItemClicked(shown.items[1], 1), events.single { it is Event.Products.ItemClicked })
        // The composition is closed before the host activity is destroyed.
        run.close()
        host.destroy()
    }

    /**
     * In the program the list opens in the catalog activity, behind the debug menu's Circuit Shop
     * Category flag: a category opened by its slug there shows its products.
     */
    @Test
    fun withTheCircuitShopFlagACategoryOpensItsProductListInTheCatalogActivity() {
        // Room is bound and an account signed up before any flag is touched or the activity
        // starts.
        StandIn.bindRoomInvalidationService()
        val component = runBlocking { TestSession.signUp(server.baseUrl, "cat.list@example.com") }
        val app = RuntimeEnvironment.getApplication()
        // Adds FLAG_DEBUGGABLE to the running app's info before the developer value below is set,
        // matching the debug menu's condition.
        app.applicationInfo.flags = app.applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
        val flags = component.featureFlagsRepo.get()
        // Fetches the unauthenticated flags, then waits until some boolean flag holds a fetched
        // value before overriding one.
        runBlocking { flags.fetchAndSetUnauthenticatedFlags() }
        StandIn.until { flags.featureFlagsStateFlow.value.booleanFlags.any { it.ldValue != null } }
        // Turns CircuitShopCategory on as a developer value and waits until the repository reports
        // it enabled.
        flags.updateFlagDevValue(FeatureFlag.CircuitShopCategory.key, true)
        StandIn.until { flags.isFeatureEnabled(FeatureFlag.CircuitShopCategory) }
        // Opens CatalogActivity with the intent CategoryFromSlug builds for "strollers" from the
        // shop.
        val controller = Robolectric.buildActivity(CatalogActivity::class.java, CategoryFromSlug(EventLocation.SHOP, "strollers").createIntent(app)).setup()
        // Robolectric lays out no content that the fragment's composition adds once the category
        // loads; a device's next frame would: measure the fragment's view as that frame does.
        StandIn.until { controller.get().supportFragmentManager.fragments.isNotEmpty() }
        // The activity is expected to hold exactly one fragment; single throws otherwise.
        val view = controller.get().supportFragmentManager.fragments.single().requireView()
        // Each poll forces layout down the chain of first children, measures the fragment's view
        // at exactly 1080 by 1920 and lays it out, then checks the collected texts for a product's
        // title.
        StandIn.awaitTexts(controller.get()) { texts ->
            generateSequence(view) { (it as? android.view.ViewGroup)?.getChildAt(0) }.forEach { it.forceLayout() }
            view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            view.layout(0, 0, 1080, 1920)
            "City Glide Stroller" in texts
        }
        // The lifecycle is unwound in order before idling and logging out.
        controller.pause().stop().destroy()
        StandIn.idle()
        runBlocking { component.authRepository.get().logOut() }
    }

    /**
     * In the program a leaf category's tile on its parent's page opens the catalog activity with
     * the intent CatalogCategoryIntentFactory builds; the product list shown there reports the
     * category page seen, with the category's name and slug, as the view-based category page does.
     */
    @Test
    fun aLeafCategoryOpenedFromItsTileReportsTheCategoryPageSeen() {
        StandIn.bindRoomInvalidationService()
        val component = runBlocking { TestSession.signUp(server.baseUrl, "cat.seen@example.com") }
        // A copy-on-write list, so events can be added while StandIn.until reads it from the test.
        val seen = CopyOnWriteArrayList<Map<String, Any?>>()
        // Keeps only the properties of "Track Flagged" events; all other events are dropped.
        component.eventTracker.get().avo.addDestination(object : AnalyticsClient {
            override fun logEvent(event: String, properties: Map<String, Any?>) { if (event == "Track Flagged") seen += properties }
            override fun setUserProperties(userId: String, userProperties: Map<String, Any?>) {}
            override fun identify(userId: String) {}
            override fun unidentify() {}
        })
        val app = RuntimeEnvironment.getApplication()
        val strollers = runBlocking { ShopCategoryRepository(component.catalogCategories.get()).getOrFetch("strollers").getOrThrow() }
        // The intent comes from CatalogCategoryIntentFactory with the fetched category, as a tile
        // on the parent page builds it.
        val controller = Robolectric.buildActivity(CatalogActivity::class.java, CatalogCategoryIntentFactory(strollers, EventLocation.SHOP).createIntent(app)).setup()
        // Waits for the first recorded event; the single calls below then require exactly one.
        StandIn.until { seen.isNotEmpty() }
        assertEquals("Strollers", seen.single()["categoryName"])
        assertEquals("strollers", seen.single()["categorySlug"])
        controller.pause().stop().destroy()
        StandIn.idle()
        runBlocking { component.authRepository.get().logOut() }
    }

    /**
     * With the store's page size at 2 (the stand-in run on a copy of its seed saying so), the first
     * page shows two of the three strollers; load-more fetches the next page from the stand-in, and
     * a tapped product opens its page in the catalog activity.
     */
    @Test
    fun theNextPageArrivesOnLoadMoreAndAProductOpensItsPage() = runBlocking<Unit> {
        // A temporary copy of the seed with products_per_page 2 added after category_cache_time;
        // the replacement only takes effect if the seed holds that exact text.
        val seed = File.createTempFile("seed", ".json").apply { deleteOnExit() }
        seed.writeText(File("stubs/api-server/seed.json").readText()
            .replace("\"category_cache_time\": 3600", "\"category_cache_time\": 3600, \"products_per_page\": 2"))
        // Starts the server script on port 0 with the changed seed; its stderr is discarded and
        // API_SERVER_QUIET is set in its environment.
        val process = ProcessBuilder("python3", "stubs/api-server/server.py", "--port", "0", "--seed", seed.path)
            .redirectError(ProcessBuilder.Redirect.DISCARD).also { it.environment()["API_SERVER_QUIET"] = "1" }.start()
        // Reads the first line the process prints and takes the local base URL, with its port,
        // from it; the !! fails if no URL is found.
        val baseUrl = Regex("(http://127\\.0\\.0\\.1:\\d+/)").find(process.inputStream.bufferedReader().readLine())!!.value
        val component = App.appComponent
        component.baseUrlStore.get().setBaseUrl(baseUrl)
        // The config fetched from this server must report 2 products per page, showing the changed
        // seed is in use.
        assertEquals(2, component.configRepository.get().getOrFetch().getOrThrow().productPerPage)
        val strollers = ShopCategoryRepository(component.catalogCategories.get()).getOrFetch("strollers").getOrThrow()
        val screen = CatalogProductListScreen(EventLocation.SHOP, strollers.urlWithRedirection(DeepLinkParser) + "?sort=newest", strollers, isTablet = false)
        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = host.get()
        @Suppress("UNCHECKED_CAST")
        val presenter = component.circuit(activity).presenter(screen, RecordingNavigator(screen)) as Presenter<ProductListUiModel>
        var state: ProductListUiModel? = null
        val run = PresenterRun(this) {
            CompositionLocalProvider(LocalActivityResultRegistryOwner provides activity, LocalOverlayHost provides rememberOverlayHost()) {
                state = presenter.present()
            }
        }

        // awaitState's result is not used; the captured state is cast to Content instead.
        val first = run.awaitState { (state as? ProductListUiModel.Content)?.loadState == LoadState.LOADED }.let { state as ProductListUiModel.Content }
        // The first page holds 103 and 102, newest first, while totalCount already reports all 3.
        assertEquals(listOf(103, 102), first.items.map { it.productId })
        assertEquals(3, first.totalCount)
        // LoadMore goes through the first state's sink; the list grows to three with 101 appended
        // after the first page.
        first.eventSink(Event.Products.LoadMore)
        run.awaitState { (state as? ProductListUiModel.Content)?.items?.size == 3 }
        assertEquals(listOf(103, 102, 101), (state as ProductListUiModel.Content).items.map { it.productId })

        // Clicking the second item starts an activity, whose intent Robolectric's activity shadow
        // records.
        first.eventSink(Event.Products.ItemClicked(first.items[1], 1))
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(CatalogActivity::class.java.name, opened.component?.className)
        // The started intent targets CatalogActivity with the product id in "itemId"; 0 is only
        // the default when the extra is missing.
        assertEquals(102, opened.getIntExtra("itemId", 0))
        run.close()
        host.destroy()
        // The server process is destroyed and waited on, so it has exited before the test returns.
        process.destroy()
        process.waitFor()
    }

    /**
     * The list draws the presenter's header sections and the category's guides from the stand-in's
     * category: the category header (its teaser) above the products and its guide after them, which
     * opens in the in-app browser.
     */
    @Test
    @Config(qualifiers = "w400dp-h3000dp")
    fun theListDrawsItsCategoryHeaderAndGuides() = runBlocking<Unit> {
        val component = App.appComponent
        component.baseUrlStore.get().setBaseUrl(server.baseUrl)
        val strollers = ShopCategoryRepository(component.catalogCategories.get()).getOrFetch("strollers").getOrThrow()
        // No sort query here; the header teaser and the guide both come from the category.
        val screen = CatalogProductListScreen(EventLocation.SHOP, strollers.urlWithRedirection(DeepLinkParser), strollers, isTablet = false)
        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = host.get()
        @Suppress("UNCHECKED_CAST")
        val presenter = component.circuit(activity).presenter(screen, RecordingNavigator(screen)) as Presenter<ProductListUiModel>
        var state: ProductListUiModel? = null
        val run = PresenterRun(this) {
            CompositionLocalProvider(LocalActivityResultRegistryOwner provides activity, LocalOverlayHost provides rememberOverlayHost()) {
                state = presenter.present()
            }
        }

        run.awaitState { (state as? ProductListUiModel.Content)?.loadState == LoadState.LOADED }
        val drawn = Drawn(CatalogUiFactory(), screen, state as ProductListUiModel.Content)
        // The category's teaser text is drawn above the products.
        assertTrue(drawn.hasText("Strollers for every walk, from jogging to travel."))
        // Clicking the guide's title starts a browser activity.
        drawn.clickText("How to Choose a Stroller")
        val page = shadowOf(activity).nextStartedActivity
        // The StandardBrowserScreen read from "arg_browser_screen" must hold this server's base
        // URL followed by the guide path.
        assertEquals("${server.baseUrl}guides/how-to-choose-a-stroller", page.getParcelableExtra<StandardBrowserScreen>("arg_browser_screen")!!.url)
        run.close()
        host.destroy()
    }
}
