/*
 * Provides an in-stock toggle filter. Setting inStockOnly marks the filter as enabled, and it then
 * keeps only items available on Babylist. It has no options and no active-filter text, and
 * duplicate copies only the flag.
 */
package st.babyli.babylist.data.filters

import st.babyli.babylist.BabyListApplication
import st.babyli.babylist.R
import st.babyli.babylist.data.catalog.CatalogItem

class CatalogInStockFilter : CatalogFilter() {
    var inStockOnly = false

    /**
     * The application context supplies the localized name.
     */
    private val context = BabyListApplication.instance

    override val name: String
        get() = context.getString(R.string.cat_filter_in_stock)

    override var options: List<CatalogFilterOption> = listOf()

    override val isEnabled: Boolean
        get() = this.inStockOnly

    override fun duplicate(): CatalogFilter {
        val copy = CatalogInStockFilter()

        copy.inStockOnly = this.inStockOnly

        return copy
    }

    override fun filterItems(list: List<CatalogItem>): MutableList<CatalogItem> {
        // This ignores inStockOnly. CatalogFilters.applyFilters calls it only when isEnabled is
        // true.
        return list.filter { it.isAvailableOnBabylist }.toMutableList()
    }

    override fun reset() {
        this.inStockOnly = false
    }

    override fun activeFiltersDisplay(): String {
        return ""
    }
}
