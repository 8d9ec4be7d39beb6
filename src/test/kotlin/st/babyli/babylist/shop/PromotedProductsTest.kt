package st.babyli.babylist.shop

import androidx.activity.ComponentActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import st.babyli.babylist.App
import st.babyli.babylist.api.model.ApiHeroProduct
import st.babyli.babylist.api.response.ApiFeaturedPromotionalProducts
import st.babyli.babylist.feature.browser.BrowserActivity
import st.babyli.babylist.feature.browser.standard.StandardBrowserScreen
import st.babyli.babylist.registry.ApiServer
import st.babyli.babylist.registry.PresenterRun
import st.babyli.babylist.utility.EventTracker
import unnamed.ContentEvent
import unnamed.DeepLinkParser
import unnamed.DeeplinkNavigator
import unnamed.FeaturedProductsRepository
import unnamed.FeaturedProductsSource
import unnamed.FeaturedPromotionalProductsMapper
import unnamed.PromoState
import unnamed.PromotionalProductsPresenter

/**
 * Shop, the store page's promoted products: the section loads from the API server
 * stand-in with its title, link and products in order; a product opens its product page.
 */
@RunWith(RobolectricTestRunner::class)
class PromotedProductsTest {
    companion object {
        private lateinit var server: ApiServer

        @BeforeClass @JvmStatic fun start() { server = ApiServer() }

        @AfterClass @JvmStatic fun stop() { server.stop() }
    }

    // The tracker is kept for the process; the next test's application builds its own.
    @After
    fun forgetTracker() { EventTracker.instance = null }

    @Test
    fun promotedProductsShowAndAProductOpensItsPage() = runBlocking {
        val component = App.appComponent
        component.baseUrlStore.get().setBaseUrl(server.baseUrl)
        // Nothing in the app assigns the link parser's base yet; product page links are built on it.
        val api = component.apiClient.get().create(FeaturedProductsRepository::class.java)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val presenter = PromotionalProductsPresenter(
            FeaturedProductsSource(DeepLinkParser, api, Dispatchers.IO),
            DeeplinkNavigator(activity),
            EventTracker.Provider2.getInstance(),
        )

        val run = PresenterRun(this) { presenter.present() }
        val shown = run.awaitState { it is PromoState.Shown } as PromoState.Shown
        assertEquals("Strollers for every walk", shown.title)
        assertEquals("Shop strollers", shown.link!!.title)
        assertEquals(listOf(101, 103), shown.products.map { it.productId })

        shown.eventSink(ContentEvent.OnProductClicked(103))
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(BrowserActivity::class.java.name, started.component!!.className)
        @Suppress("DEPRECATION")
        val page = started.getParcelableExtra<StandardBrowserScreen>("arg_browser_screen")!!
        assertTrue(page.url, page.url.endsWith("gp/-/1002/103"))
        run.close()
    }

    /** A section needs its title and a product; its link comes only with both its title and url. */
    @Test
    fun aSectionNeedsItsTitleAndAProductAndItsLinkBothParts() {
        val products = listOf(ApiHeroProduct(id = 5, genericProductId = 50))
        assertNull(FeaturedPromotionalProductsMapper.map(ApiFeaturedPromotionalProducts(title = "T", products = emptyList()), DeepLinkParser))
        assertNull(FeaturedPromotionalProductsMapper.map(ApiFeaturedPromotionalProducts(products = products), DeepLinkParser))
        val section = FeaturedPromotionalProductsMapper.map(
            ApiFeaturedPromotionalProducts(title = "T", linkTitle = "All", products = products), DeepLinkParser,
        )!!
        assertNull(section.link)
        assertEquals(listOf(5), section.products.map { it.productId })
    }
}
