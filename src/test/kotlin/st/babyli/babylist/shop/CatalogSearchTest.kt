package st.babyli.babylist.shop

import android.text.Spanned
import android.text.style.StyleSpan
import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import st.babyli.babylist.App
import st.babyli.babylist.R
import st.babyli.babylist.model.catalog.CatalogSortOptions
import st.babyli.babylist.registry.ApiServer
import st.babyli.babylist.registry.TestSession
import unnamed.CatalogRepository
import unnamed.CategoriesFetcher
import unnamed.CatalogSearchApi
import unnamed.HighlightAdapter

/**
 * The catalog search screen's search (CatalogRepository.searchCatalog, as the app's component
 * builds it on the catalog API) against the API server stand-in: the products matching the text,
 * in the sort asked for, with the search's id and normalized term; and the shop's category tree.
 */
@RunWith(RobolectricTestRunner::class)
class CatalogSearchTest {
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
    fun searchGivesMatchingProductsInTheSortAsked() = runBlocking {
        val sort = CatalogSortOptions.Sort.PRICE_HIGH_TO_LOW
        val results = repository().searchCatalog("Wanderwheel", 1, sort, sort.sortOrder()!!).getOrThrow()

        assertNotNull(results.searchId)
        assertEquals("wanderwheel", results.searchTermNormalized)
        val items = results.catalogItems
        assertTrue(items.size > 1)
        assertTrue(items.all { it.brand == "Wanderwheel" })
        val prices = items.map { it.msrp }
        assertEquals(prices.sortedDescending(), prices)
    }

    /** The shop's categories, as the catalog activity looks a category link's slug up in them. */
    @Test
    fun shopCategoriesComeAsTheirTree() = runBlocking {
        val categories = CategoriesFetcher(repository(), Dispatchers.IO).getOrFetch().getOrThrow()

        val gear = categories.first { it.urlSlug == "gear" }
        assertEquals("Gear", gear.title)
        assertFalse(gear.isLeaf)
        assertEquals(listOf("strollers", "car-seats"), gear.children.take(2).map { it.urlSlug })
    }

    /** A suggestion holding a sharp s before the typed text: the typed text is the one made bold. */
    @Test
    fun aSuggestionWithASharpSHighlightsTheTypedText() {
        val parent = FrameLayout(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        val noSelection = object : HighlightAdapter.SelectionListener { override fun onItemSelected(item: String) {} }
        val adapter = HighlightAdapter(listOf("Große Wanderwheel"), noSelection, "wanderwheel")
        val holder = adapter.onCreateViewHolder(parent, 0) as HighlightAdapter.HighlightViewHolder
        adapter.onBindViewHolder(holder, 0)

        val text = holder.binding.itemText.text as Spanned
        val bold = text.getSpans(0, text.length, StyleSpan::class.java).single()
        assertEquals("Wanderwheel", text.subSequence(text.getSpanStart(bold), text.getSpanEnd(bold)).toString())
    }

    private fun repository() = CatalogRepository(App.appComponent.apiClient.get().create(CatalogSearchApi::class.java))
}
