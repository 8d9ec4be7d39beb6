/*
 * Tests CatalogFilters on in-memory catalog items. It covers brand and in-stock filtering, leaving
 * one filter out, clearing, the filters a category supports, the default sort for two categories
 * and for search, and the price slider's view holder. item builds a CatalogItem whose availability
 * flag serves as in stock and whose price goes into PriceDisplay. Filters are switched on by
 * setting option fields directly, then read back through applyFilters and areAnyFiltersEnabled.
 */
package st.babyli.babylist.shop

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import st.babyli.babylist.R
import st.babyli.babylist.model.PriceDisplay
import st.babyli.babylist.model.catalog.CatalogCategory
import st.babyli.babylist.model.catalog.CatalogItem
import st.babyli.babylist.model.catalog.CatalogSortOptions
import st.babyli.babylist.model.filter.CatalogFilters
import st.babyli.babylist.model.filter.CatalogInStockFilter
import st.babyli.babylist.model.filter.CatalogPriceFilter
import st.babyli.babylist.model.filter.CatalogSortFilter
import st.babyli.babylist.model.filter.CatalogSortFilterOption
import unnamed.CatalogFilterAdapter
import unnamed.FilterChangeRelay
import unnamed.StringResolver

@RunWith(RobolectricTestRunner::class)
class CatalogFiltersTest {
    /**
     * Sets only id, brand, availability and price; the item's other fields keep their defaults.
     */
    private fun item(id: Int, brand: String, price: Double, inStock: Boolean) = CatalogItem(
        id = id, brand = brand, isAvailableOnBabylist = inStock, priceDisplay = PriceDisplay(priceDouble = price),
    )

    @Test
    fun enabledBrandAndInStockFiltersNarrowTheItemsAndClearRestoresThem() {
        // Item 1 is Acorn and in stock, item 2 is Birch and in stock, item 3 is Acorn and out of
        // stock, so Acorn plus in-stock leaves only item 1.
        val items = listOf(item(1, "Acorn", 20.0, true), item(2, "Birch", 30.0, true), item(3, "Acorn", 25.0, false))
        val filters = CatalogFilters(Dispatchers.IO, items)
        filters.brand.options.single { it.value == "Acorn" }.isEnabled = true
        filters.inStock.inStockOnly = true

        assertEquals(listOf(1), filters.applyFilters(items).map { it.id })
        // The excluded filter is skipped: without the brand filter both in-stock items remain.
        assertEquals(listOf(1, 2), filters.applyFilters(items, filters.brand).map { it.id })
        // With in-stock excluded, the enabled Acorn option still makes this true.
        assertTrue(filters.areAnyFiltersEnabled(excludeInStock = true))

        // After clearing, no filter counts as enabled and applyFilters returns the list equal to
        // the input.
        filters.clearAllFilters()
        assertFalse(filters.areAnyFiltersEnabled())
        assertEquals(items, filters.applyFilters(items))
    }

    @Test
    fun unpricedItemsDropThePriceFilterAndCategory278HasNoInStockFilter() {
        // Every item priced 0.0, and category id 278; neither a price filter nor an in-stock
        // filter is expected among the supported ones.
        val unpriced = listOf(item(1, "Acorn", 0.0, true))
        val category = CatalogCategory(id = 278, title = "Category")
        val supported = CatalogFilters(Dispatchers.IO, unpriced, category).getSupportedFilters()
        assertFalse(supported.any { it is CatalogPriceFilter })
        assertFalse(supported.any { it is CatalogInStockFilter })
    }

    @Test
    fun category251SortsNewestFirstAndADuplicateKeepsItsOwnSortSelection() {
        // For category 251 the sort starts at NEWEST, and that starting sort alone does not count
        // as an enabled filter.
        val filters = CatalogFilters(Dispatchers.IO, listOf(item(1, "Acorn", 20.0, true)), CatalogCategory(id = 251, title = "Category"))
        assertEquals(CatalogSortOptions.Sort.NEWEST, filters.sort.selectedOption.sort)
        assertFalse(filters.areAnyFiltersEnabled())

        // A sort other than the starting one counts as enabled, unless sort is excluded.
        filters.sort.setSortOption(CatalogSortOptions.Sort.PRICE_LOW_TO_HIGH)
        assertTrue(filters.areAnyFiltersEnabled())
        assertFalse(filters.areAnyFiltersEnabled(excludeSort = true))

        // The copy is cleared while the original keeps PRICE_LOW_TO_HIGH, so duplicate gives the
        // copy its own sort selection.
        val copy = filters.duplicate()
        copy.clearAllFilters()
        assertEquals(CatalogSortOptions.Sort.PRICE_LOW_TO_HIGH, filters.sort.selectedOption.sort)
        assertFalse(copy.areAnyFiltersEnabled())
    }

    @Test
    fun searchItemsFlagTheSearchDefaultSortAsTheDefaultOption() {
        // Built without items; setItems with SortType.SEARCH makes RELEVANCY the default, and
        // exactly one option, that one, is flagged as default.
        val filters = CatalogFilters(Dispatchers.IO)
        filters.setItems(listOf(item(1, "Acorn", 20.0, true)), false, CatalogSortFilter.SortType.SEARCH)
        val flagged = filters.sort.options.filterIsInstance<CatalogSortFilterOption>().filter { it.isDefaultOption }.map { it.sort }
        assertEquals(CatalogSortOptions.Sort.RELEVANCY, filters.sort.defaultOption.sort)
        assertEquals(listOf(filters.sort.defaultOption.sort), flagged)
    }

    /** Every item at one price on the ten-step grid: the price slider still gets a range it can draw. */
    @Test
    fun aSinglePriceStillGivesThePriceSliderARange() {
        // There is no assertion: the test passes if binding and drawing the slider do not throw.
        val app = RuntimeEnvironment.getApplication()
        // A single item at 30.0 gives the price filter the same lowest and highest price.
        val filters = CatalogFilters(Dispatchers.IO, listOf(item(1, "Acorn", 30.0, true)))
        val adapter = CatalogFilterAdapter(filters, emptyList(), LinkedHashMap(), FilterChangeRelay(), ProcessLifecycleOwner.get().lifecycleScope, StringResolver(app))
        // View type 1 is expected to yield the price view holder, and the cast fails otherwise;
        // the parent uses the app theme so the holder's views inflate with it.
        val holder = adapter.onCreateViewHolder(FrameLayout(ContextThemeWrapper(app, R.style.AppTheme)), 1) as CatalogFilterAdapter.PriceFilterViewHolder
        holder.bind(filters.price, emptyList(), mutableMapOf())
        // Draws the bound slider into a 100 by 20 bitmap.
        holder.binding.slider.draw(Canvas(Bitmap.createBitmap(100, 20, Bitmap.Config.ARGB_8888)))
    }
}
