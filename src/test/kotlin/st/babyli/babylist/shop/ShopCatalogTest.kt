/*
 * Tests ShopCatalogPresenter against a local ApiServer. Each presenter is built by presenter()
 * from the app component's catalog categories, which are used both through a
 * ShopCategoryRepository and directly. Each case runs the presenter in a PresenterRun and waits
 * until it picks a child screen or an error. The root shows the top categories, a slug opens a
 * category, a leaf slug opens a product list, and an unknown slug gives an error with no child.
 * Going back is checked through the RecordingNavigator's stack. The error case also composes the
 * screen's Ui and presses back on the dialog it opens.
 */
package st.babyli.babylist.shop

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.ComponentDialog
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.ui.Ui
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import st.babyli.babylist.App
import st.babyli.babylist.feature.shop.category.ShopCatalogPresenter
import st.babyli.babylist.feature.shop.category.ShopCatalogScreen
import st.babyli.babylist.feature.shop.category.ShopCatalogUiFactory
import st.babyli.babylist.feature.shop.category.ShopCategoryScreen
import st.babyli.babylist.feature.shop.productlist.CatalogProductListScreen
import st.babyli.babylist.registry.ApiServer
import st.babyli.babylist.registry.PresenterRun
import st.babyli.babylist.registry.RecordingNavigator
import st.babyli.babylist.registry.TestSession
import unnamed.AnalyticsEvents.EventLocation
import unnamed.DeepLinkParser
import unnamed.ErrorData
import unnamed.ShopCategoryRepository
import unnamed.StringResolver

/**
 * Shop, categories: the shop catalog loads the category tree from the API server
 * stand-in and shows the root's categories; a slug opens its category, a leaf opens the product
 * list, and a slug that names no category shows an error, which the screen's Ui shows as an alert.
 */
@RunWith(RobolectricTestRunner::class)
class ShopCatalogTest {
    companion object {
        private lateinit var server: ApiServer

        @BeforeClass @JvmStatic fun start() { server = ApiServer() }

        @AfterClass @JvmStatic fun stop() { server.stop() }
    }

    /**
     * replay = 1 keeps the last reported error, so a collector that subscribes after the report
     * still gets it.
     */
    private val errors = MutableSharedFlow<ErrorData>(replay = 1)

    private fun presenter(screen: ShopCatalogScreen, navigator: RecordingNavigator): ShopCatalogPresenter {
        val component = App.appComponent
        // The base URL is set on every call, before the categories are fetched, so each
        // presenter's requests reach this class's server.
        component.baseUrlStore.get().setBaseUrl(server.baseUrl)
        val categories = component.catalogCategories.get()
        return ShopCatalogPresenter(
            navigator, screen, ShopCategoryRepository(categories), categories,
            TestSession.errorReporter(errors), DeepLinkParser, StringResolver(RuntimeEnvironment.getApplication()),
        )
    }

    @Test
    fun theShopShowsTheRootCategoriesAndGoesBack() = runBlocking {
        // With neither a category nor a slug, the presenter starts from the root of the category
        // tree.
        val screen = ShopCatalogScreen(category = null, slug = null, from = EventLocation.SHOP, isTablet = false)
        val navigator = RecordingNavigator(screen)
        val presenter = presenter(screen, navigator)
        val run = PresenterRun(this) { presenter.present() }
        val shown = run.awaitState { it.childScreen != null }
        val root = (shown.childScreen as ShopCategoryScreen).category
        assertEquals("All", root.title)
        // The order is the server's tree order; children[0] is Gear, whose three children are
        // checked next.
        assertEquals(listOf("Gear", "Nursery", "Feeding", "Diapering", "Bath"), root.children.map { it.title })
        assertEquals(listOf("Strollers", "Car Seats", "Baby Carriers"), root.children[0].children.map { it.title })

        shown.eventSink(ShopCatalogScreen.CatalogNavEvent.GoBackEvent)
        // The navigator started with the catalog screen, so an empty stack after GoBackEvent shows
        // that the screen was popped.
        assertTrue(navigator.stack.isEmpty())
        run.close()
    }

    @Test
    fun aSlugOpensItsCategoryALeafItsProductListAndAnUnknownSlugAnError() = runBlocking {
        // isTablet is true here so that the flag can be checked on the child screen.
        fun open(slug: String) = ShopCatalogScreen(category = null, slug = slug, from = EventLocation.SHOP, isTablet = true)

        val nursery = open("nursery")
        val first = presenter(nursery, RecordingNavigator(nursery))
        val run = PresenterRun(this) { first.present() }
        val category = run.awaitState { it.childScreen != null }.childScreen as ShopCategoryScreen
        assertEquals(listOf("Cribs", "Baby Monitors"), category.category.children.map { it.title })
        // The tablet flag given to the catalog screen is carried into the category screen it
        // opens.
        assertTrue(category.isTablet)
        run.close()

        val strollers = open("strollers")
        val leaf = presenter(strollers, RecordingNavigator(strollers))
        val leafRun = PresenterRun(this) { leaf.present() }
        // For a leaf category the child screen is a product list, not a category screen; the cast
        // fails if the presenter chose otherwise.
        val list = leafRun.awaitState { it.childScreen != null }.childScreen as CatalogProductListScreen
        assertEquals("Strollers", list.category!!.title)
        // The slug is passed as the assertion message, so a failure shows the actual value.
        assertTrue(list.slug, list.slug.endsWith("store/strollers"))
        leafRun.close()

        val unknown = open("no-such-aisle")
        val back = RecordingNavigator(unknown)
        val missing = presenter(unknown, back)
        val failedRun = PresenterRun(this) { missing.present() }
        // An unknown slug ends with errorDialogData set, no child screen and loading false, so the
        // spinner does not stay up.
        val failed = failedRun.awaitState { it.errorDialogData != null }
        assertNull(failed.childScreen)
        assertEquals(false, failed.loading)

        // The screen's Ui shows the error as an alert; dismissing it leaves the shop catalog.
        @Suppress("UNCHECKED_CAST")
        val ui = ShopCatalogUiFactory().create(unknown, CircuitContext.EMPTY) as Ui<ShopCatalogScreen.ShopCatalogState>
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { ui.Content(failed, Modifier) }
        // Idling the main looper runs the composition, so the dialog exists before
        // ShadowDialog.getLatestDialog reads it.
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as ComponentDialog).onBackPressedDispatcher.onBackPressed()
        // An empty stack shows that dismissing the alert navigated back out of the catalog.
        assertTrue(back.stack.isEmpty())
        failedRun.close()
    }
}
