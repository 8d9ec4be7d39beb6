/*
 * Provides an on-sale toggle filter. Setting onSaleOnly marks the filter as enabled, and it then
 * keeps only items priced below a non-zero MSRP. It has no options and no active-filter text, and
 * duplicate copies only the flag.
 */
package st.babyli.babylist.data.filters

import st.babyli.babylist.BabyListApplication
import st.babyli.babylist.R
import st.babyli.babylist.data.catalog.CatalogItem

class CatalogOnSaleFilter: CatalogFilter() {
    var onSaleOnly = false

    private val context = BabyListApplication.instance

    override val name: String
        get() = context.getString(R.string.cat_filter_on_sale)

    override var options: List<CatalogFilterOption> = listOf()

    override val isEnabled: Boolean
        get() = this.onSaleOnly

    override fun duplicate(): CatalogFilter {
        val copy = CatalogOnSaleFilter()

        copy.onSaleOnly = this.onSaleOnly

        return copy
    }

    override fun filterItems(list: List<CatalogItem>): MutableList<CatalogItem> {
        // For example, msrp 20.0 with price 15.0 is kept, price 20.0 is dropped, and msrp 0.0 is
        // always dropped. The flag is not checked here.
        return list.filter { it.msrp != 0.0 &&  it.price < it.msrp }.toMutableList()
    }

    override fun reset() {
        this.onSaleOnly = false
    }

    override fun activeFiltersDisplay(): String {
        return ""
    }
}
