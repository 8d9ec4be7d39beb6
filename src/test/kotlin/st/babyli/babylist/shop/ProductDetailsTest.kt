package st.babyli.babylist.shop

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivityResultRegistryOwner
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.slack.circuit.overlay.LocalOverlayHost
import com.slack.circuit.overlay.rememberOverlayHost
import com.slack.circuit.runtime.presenter.Presenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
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
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import java.io.File
import java.time.Duration
import st.babyli.babylist.ui.activity.CatalogActivity
import unnamed.ProductDetailsIntentFactory
import st.babyli.babylist.R
import st.babyli.babylist.feature.browser.standard.StandardBrowserScreen
import st.babyli.babylist.feature.gallery.GalleryScreen
import st.babyli.babylist.feature.shop.productdetails.ProductDetailsPresenterFactory
import st.babyli.babylist.feature.shop.productdetails.ProductDetailsScreen
import st.babyli.babylist.feature.shop.productdetails.ProductDetailsScreen.ProductDetailsUiState
import st.babyli.babylist.registry.ApiServer
import st.babyli.babylist.registry.Drawn
import st.babyli.babylist.registry.PresenterRun
import st.babyli.babylist.registry.RecordingNavigator
import st.babyli.babylist.registry.TestSession
import unnamed.AnalyticsEvents.EventLocation
import unnamed.AppComponent
import unnamed.SimpleState

/**
 * The shop's product page, as the app's Circuit builds it: product 101 from the API stand-in is
 * shown with its price and its colour picker (Black selected); picking Sand in the drawn page
 * switches to that variation, and the footer's add-to-cart puts it in the signed-in user's cart;
 * the footer's add-to-list puts the shown product on the user's registry and says so; a
 * variation's banner and promo code callouts are drawn and their CTAs open what they name; a
 * product opens in the catalog activity, as a product tile's tap opens it, where its CTAs open their
 * screens over it and its add-to-list shows its snackbar.
 */
@RunWith(RobolectricTestRunner::class)
class ProductDetailsTest {
    companion object {
        private lateinit var server: ApiServer

        @BeforeClass @JvmStatic fun start() { server = ApiServer() }

        @AfterClass @JvmStatic fun stop() { server.stop() }
    }

    @Before
    fun bindRoom() = TestSession.bindRoomInvalidationService()

    @After
    fun forgetDatabase() {
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idle()
        TestSession.forgetAppDb()
    }

    private val screen = ProductDetailsScreen(101, false, ProductDetailsScreen.SourceTrackingInfo(EventLocation.SHOP), false, "Strollers", "strollers")

    /**
     * The page's presenter from the app's Circuit, run as the app's host (BlCircuit) runs it: under
     * an overlay host, in the activity's content (its activity-result registry).
     */
    private class Page(scope: CoroutineScope, component: AppComponent, host: ComponentActivity, screen: ProductDetailsScreen, snackbars: SimpleState) {
        private var latest: ProductDetailsUiState? = null
        val navigator = RecordingNavigator(screen)
        @Suppress("UNCHECKED_CAST")
        private val presenter = component.circuit(host, MutableSharedFlow(), snackbars).presenter(screen, navigator) as Presenter<ProductDetailsUiState>
        private val run = PresenterRun(scope) {
            CompositionLocalProvider(LocalOverlayHost provides rememberOverlayHost(), LocalActivityResultRegistryOwner provides host) { latest = presenter.present() }
        }

        suspend fun awaitState(predicate: (ProductDetailsUiState) -> Boolean): ProductDetailsUiState {
            run.awaitState { latest?.let(predicate) == true }
            return latest!!
        }

        fun close() = run.close()
    }

    private fun CoroutineScope.present(component: AppComponent, host: ComponentActivity, shown: ProductDetailsScreen = screen, snackbars: SimpleState = SimpleState()) =
        Page(this, component, host, shown, snackbars)

    @Test
    fun aProductOpensWithItsPickersAndItsPickedVariationGoesToTheCart() = runBlocking<Unit> {
        val component = TestSession.signUp(server.baseUrl, "pia.product@example.com")
        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val run = present(component, host.get())

        val shown = run.awaitState { it is ProductDetailsUiState.Success } as ProductDetailsUiState.Success
        assertEquals("City Glide Stroller", shown.name)
        assertEquals("$449.00", shown.priceAndPromo.price)
        val colours = shown.attributes.single().values
        assertEquals(listOf("Black" to true, "Sand" to false), colours.map { it.underlyingValue.value to it.selected })

        val drawn = Drawn(ProductDetailsPresenterFactory(), screen, shown as ProductDetailsUiState)
        drawn.click { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains("Sand") }
        val sand = run.awaitState { (it as ProductDetailsUiState.Success).attributes.single().values[1].selected } as ProductDetailsUiState.Success
        drawn.state = sand
        drawn.clickText(host.get().getString(R.string.PDP_Action_AddToCart))

        run.awaitState { (it as ProductDetailsUiState.Success).actionFooterState.cartQuantity == 1 }
        assertEquals(listOf(102), component.cartManager.get().getCart()!!.cartItems.map { it.productId })
        drawn.destroy()
        run.close()
        host.destroy()
        component.authRepository.get().logOut()
    }

    @Test
    fun addToListPutsTheShownProductOnTheRegistry() = runBlocking<Unit> {
        val component = TestSession.signUp(server.baseUrl, "lee.list@example.com")
        val registries = component.registryRepo.get()
        registries.createRegistry("Lee's registry", null, "expecting", "2027-06-01", null, null).getOrThrow()
        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val snackbars = SimpleState()
        // The video monitor, which the stand-in has no add-next recommendations for (the page would
        // open the recommendations sheet instead of the snackbar).
        val monitor = screen.copy(itemId = 108, categoryTitle = "Monitors", categorySlug = "monitors")
        val run = present(component, host.get(), monitor, snackbars)
        val shown = run.awaitState { it is ProductDetailsUiState.Success }

        val drawn = Drawn(ProductDetailsPresenterFactory(), monitor, shown)
        drawn.clickText(host.get().getString(R.string.PDP_Action_AddToList))

        // The item-added snackbar shows once the add has come back.
        run.awaitState { snackbars.snackbarHostState.currentSnackbarData != null }
        assertEquals(host.get().getString(R.string.added_to_registry), snackbars.snackbarHostState.currentSnackbarData!!.visuals.message)
        assertTrue(component.regItemListViewModel.get().fetchFirstPage().getOrThrow().any { it.productId == 108 })
        drawn.destroy()
        run.close()
        host.destroy()
        registries.shutdown()
        component.authRepository.get().logOut()
    }

    @Test
    fun aPictureOfTheCarouselOpensTheGalleryAtIt() = runBlocking<Unit> {
        val component = TestSession.signUp(server.baseUrl, "gus.gallery@example.com")
        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val run = present(component, host.get())
        val shown = run.awaitState { it is ProductDetailsUiState.Success } as ProductDetailsUiState.Success

        val drawn = Drawn(ProductDetailsPresenterFactory(), screen, shown as ProductDetailsUiState)
        val first = host.get().getString(R.string.gallery_item_position, "1")
        drawn.click { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(first) }

        val gallery = run.navigator.peek() as GalleryScreen
        assertEquals(0, gallery.index)
        assertEquals(shown.mediaCarouselList, gallery.media)
        drawn.destroy()
        run.close()
        host.destroy()
        component.authRepository.get().logOut()
    }

    /**
     * The jogger (the stand-in run on a copy of its seed that gives it a banner callout naming a
     * replacement, and a promo code callout) shows both callouts; the banner's CTA opens the
     * replacement's page and the promo's CTA opens its link.
     */
    @Test
    fun aVariationsCalloutsShowAndTheBannersCtaOpensTheReplacement() = runBlocking<Unit> {
        val (process, baseUrl) = calloutServer()
        val component = TestSession.signUp(baseUrl, "cal.callout@example.com")
        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val jogger = screen.copy(itemId = 103)
        val run = present(component, host.get(), jogger)
        val shown = run.awaitState { it is ProductDetailsUiState.Success }

        val drawn = Drawn(ProductDetailsPresenterFactory(), jogger, shown)
        assertTrue(drawn.hasText("A new version is out."))
        assertTrue(drawn.hasText("Use code JOG10 at checkout."))
        drawn.clickText("See the new version")
        assertEquals(101, (run.navigator.peek() as ProductDetailsScreen).itemId)
        drawn.clickText("See the terms")
        assertEquals("${baseUrl}promo/jog10", (run.navigator.peek() as StandardBrowserScreen).url)
        drawn.destroy()
        run.close()
        host.destroy()
        component.authRepository.get().logOut()
        process.destroy()
        process.waitFor()
    }

    /** The Compose nodes drawn in [view]'s windows. */
    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> generateSequence(listOf(view.semanticsOwner.unmergedRootSemanticsNode)) { level -> level.flatMap { it.children }.ifEmpty { null } }.flatten().toList()
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The node showing [text] in [view], once it is drawn. */
    private fun find(view: View, text: String): SemanticsNode? {
        var found: SemanticsNode? = null
        repeat(200) {
            if (found == null) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
                found = nodes(view).firstOrNull { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
                if (found == null) Thread.sleep(25)
            }
        }
        return found
    }

    /**
     * The stand-in on a copy of its seed that gives the jogger (103) a banner callout naming a
     * replacement (101) and a promo code callout; with its address.
     */
    private fun calloutServer(): Pair<Process, String> {
        val callouts = "\"banner_callout\": {\"type\": \"product_transition\", \"color_variant\": \"yellow\", " +
            "\"status_text\": \"A new version is out.\", \"cta_text\": \"See the new version\", \"replacement_product_id\": 101}, " +
            "\"promo_code_description\": {\"code\": \"JOG10\", \"title\": \"10% off\", \"text\": \"Use code JOG10 at checkout.\", " +
            "\"cta_link_text\": \"See the terms\", \"link_url\": \"{base}promo/jog10\"}"
        val seed = File.createTempFile("seed", ".json").apply { deleteOnExit() }
        seed.writeText(File("stubs/api-server/seed.json").readText()
            .replace("\"gtin\": \"000000815657\"", "\"gtin\": \"000000815657\", $callouts"))
        val process = ProcessBuilder("python3", "stubs/api-server/server.py", "--port", "0", "--seed", seed.path)
            .redirectError(ProcessBuilder.Redirect.DISCARD).also { it.environment()["API_SERVER_QUIET"] = "1" }.start()
        return process to Regex("(http://127\\.0\\.0\\.1:\\d+/)").find(process.inputStream.bufferedReader().readLine())!!.value
    }

    /**
     * In the program a product tile's tap opens the page in the catalog activity (the intent
     * ProductDetailsIntentFactory builds): the jogger shows there with its callouts, and its
     * banner's CTA opens the replacement's page over it.
     */
    @Test
    fun inTheCatalogActivityTheBannersCtaOpensTheReplacementsPage() {
        val (process, baseUrl) = calloutServer()
        val component = runBlocking { TestSession.signUp(baseUrl, "cat.page@example.com") }
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        val intent = ProductDetailsIntentFactory(103, ProductDetailsScreen.SourceTrackingInfo(EventLocation.SHOP)).createIntent(app)
        val controller = Robolectric.buildActivity(CatalogActivity::class.java, intent).setup()
        val decor = controller.get().window.decorView
        assertTrue(find(decor, "Use code JOG10 at checkout.") != null)

        val cta = find(decor, "See the new version")!!
        generateSequence(cta) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()
        assertTrue(find(decor, "City Glide Stroller") != null)
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
        runBlocking { component.authRepository.get().logOut() }
        process.destroy()
        process.waitFor()
    }

    /**
     * In the catalog activity the page's add-to-list shows its item-added snackbar over the page
     * (the video monitor, which the stand-in has no add-next recommendations for).
     */
    @Test
    fun inTheCatalogActivityAddToListShowsItsSnackbar() {
        val component = runBlocking { TestSession.signUp(server.baseUrl, "sam.snack@example.com") }
        val registries = component.registryRepo.get()
        runBlocking { registries.createRegistry("Sam's registry", null, "expecting", "2027-06-01", null, null).getOrThrow() }
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        val intent = ProductDetailsIntentFactory(108, ProductDetailsScreen.SourceTrackingInfo(EventLocation.SHOP)).createIntent(app)
        val controller = Robolectric.buildActivity(CatalogActivity::class.java, intent).setup()
        val decor = controller.get().window.decorView

        val add = find(decor, app.getString(R.string.PDP_Action_AddToList))!!
        generateSequence(add) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()
        assertTrue(find(decor, app.getString(R.string.added_to_registry)) != null)
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
        registries.shutdown()
        runBlocking { component.authRepository.get().logOut() }
    }
}
