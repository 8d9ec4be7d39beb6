/*
 * Pages through one category with CatalogPager against a local API server, using the app's API
 * client after its base URL is set. loadFirstPage publishes a Success in pagingResults.
 * loadNextPage is then called while hasMorePages holds, and the final value must hold each item
 * exactly once.
 */
package st.babyli.babylist.shop

import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import st.babyli.babylist.App
import st.babyli.babylist.model.PagingDataResult
import st.babyli.babylist.model.catalog.CatalogItemsAndFacets
import st.babyli.babylist.registry.ApiServer
import unnamed.CatalogPager
import unnamed.CatalogSearchApi

/**
 * Shop, product list: a category's products load page by page from the store API; the
 * next page extends the list (no item twice) until the category's total is reached.
 */
@RunWith(RobolectricTestRunner::class)
class CatalogPagerTest {
    companion object {
        private lateinit var server: ApiServer

        @BeforeClass @JvmStatic fun start() { server = ApiServer() }

        @AfterClass @JvmStatic fun stop() { server.stop() }
    }

    @Test
    fun pagesExtendTheListUntilTheTotal() = runBlocking {
        val component = App.appComponent
        component.baseUrlStore.get().setBaseUrl(server.baseUrl)
        // The base URL is set just above, before this API instance is created from the app's
        // client.
        val pager = CatalogPager(component.apiClient.get().create(CatalogSearchApi::class.java))

        // Slug "gear" with page size 2: the first page holds two items, reports more pages and
        // comes with filter facets.
        pager.loadFirstPage("gear", null, emptyMap(), 2)
        val first = pager.pagingResults.value as PagingDataResult.Success<CatalogItemsAndFacets>
        assertEquals(2, first.value.items.size)
        assertTrue(first.hasMorePages)
        assertTrue(first.value.filters.isNotEmpty())

        // Loops until the result reports no more pages; a value that is not a Success here throws
        // on the cast.
        while ((pager.pagingResults.value as PagingDataResult.Success).hasMorePages) pager.loadNextPage()
        val last = pager.pagingResults.value as PagingDataResult.Success<CatalogItemsAndFacets>
        // The accumulated items match the total count and contain no repeated id.
        assertEquals(last.value.totalCount, last.value.items.size)
        assertEquals(last.value.items.size, last.value.items.map { it.id }.distinct().size)
        assertFalse(last.hasMorePages)
    }
}
