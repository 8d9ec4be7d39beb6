/*
 * Runs EventListViewModel's brand load against a local API server, with the app's base URL pointed
 * at it before each test. Each test sets loadingState to true by hand and calls loadBrand inside
 * runBlocking. It then reads the brand, products and loading flag as soon as that call returns.
 */
package st.babyli.babylist.shop

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import st.babyli.babylist.App
import st.babyli.babylist.registry.ApiServer
import st.babyli.babylist.registry.TestSession
import unnamed.EventListViewModel

/**
 * Shop: a brand's page loads the brand by its slug, then its featured products, from the
 * API environment chosen in the app (the API server stand-in); an unknown brand ends the load
 * with nothing shown.
 */
@RunWith(RobolectricTestRunner::class)
class BrandPageTest {
    companion object {
        private lateinit var server: ApiServer

        @BeforeClass @JvmStatic fun start() { server = ApiServer() }

        @AfterClass @JvmStatic fun stop() { server.stop() }
    }

    @Before
    fun pointAtStandIn() {
        TestSession.bindRoomInvalidationService()
        App.appComponent.baseUrlStore.get().setBaseUrl(server.baseUrl)
    }

    @After
    fun forgetDatabase() = TestSession.forgetAppDb()

    @Test
    fun brandThenItsProducts() = runBlocking {
        val page = EventListViewModel()
        // Set to true first, so reading false afterwards shows that loadBrand itself cleared it.
        page.loadingState.value = true
        page.loadBrand("wanderwheel", null)

        // The slug "wanderwheel" yields the brand named "Wanderwheel", and every product returned
        // carries that brand name.
        assertEquals("Wanderwheel", page.brandsData.value?.name)
        val products = page.pagesData.value!!
        assertTrue(products.isNotEmpty())
        assertTrue(products.all { it.brand == "Wanderwheel" })
        assertEquals(false, page.loadingState.value)
    }

    @Test
    fun unknownBrandEndsTheLoad() = runBlocking {
        val page = EventListViewModel()
        page.loadingState.value = true
        page.loadBrand("no-such-brand", null)

        // An unknown slug leaves both the brand and the products null, yet loading still ends.
        assertNull(page.brandsData.value)
        assertNull(page.pagesData.value)
        assertEquals(false, page.loadingState.value)
    }
}
