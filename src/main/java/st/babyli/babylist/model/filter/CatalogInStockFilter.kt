/*
 * A yes/no filter that, when inStockOnly is set, keeps only items available on Babylist. It has no
 * options and no active-filter text. isEnabled reports the flag, reset turns it off, and duplicate
 * carries the flag into a new instance.
 */
package st.babyli.babylist.model.filter

import st.babyli.babylist.App
import st.babyli.babylist.R
import st.babyli.babylist.model.catalog.CatalogItem
import st.babyli.babylist.model.interfaces.CatalogFilter
import st.babyli.babylist.model.interfaces.CatalogFilterOption
import unnamed.StringResolver

class CatalogInStockFilter: CatalogFilter {

    var inStockOnly = false
    /**
     * applyFilters matches excluded filters by this name.
     */
    override val name: String
        get() = App.appContext().getString(R.string.filter_in_stock_only)
    override var options: List<CatalogFilterOption> = emptyList()
    override val type = CatalogFilter.Type.IN_STOCK

    override fun activeFiltersDisplay(resourceFetcher: StringResolver): String {
        return ""
    }

    override fun duplicate(): CatalogFilter = CatalogInStockFilter().also { duplicate ->
        duplicate.inStockOnly = inStockOnly
    }

    /**
     * Keeps items with isAvailableOnBabylist set whatever inStockOnly holds, so callers check
     * isEnabled first.
     */
    override fun filterItems(items: List<CatalogItem>): List<CatalogItem> = items.filter { it.isAvailableOnBabylist }

    /**
     * CatalogFilters leaves this filter out for category 278, so there the flag has no effect.
     */
    override val isEnabled: Boolean get() = inStockOnly

    override fun reset() {
        inStockOnly = false
    }
}
