/*
 * A yes/no filter that, when onSaleOnly is set, keeps only items priced below their MSRP. It has
 * no options and no active-filter text. isEnabled reports the flag, reset clears it, and duplicate
 * copies it.
 */
package st.babyli.babylist.model.filter

import st.babyli.babylist.App
import st.babyli.babylist.R
import st.babyli.babylist.model.catalog.CatalogItem
import st.babyli.babylist.model.interfaces.CatalogFilter
import st.babyli.babylist.model.interfaces.CatalogFilterOption
import unnamed.StringResolver

class CatalogOnSaleFilter: CatalogFilter {

    var onSaleOnly = false
    override val name: String
        get() = App.appContext().getString(R.string.filter_on_sale_only)
    override var options: List<CatalogFilterOption> = emptyList()
    override val type = CatalogFilter.Type.ON_SALE

    override fun activeFiltersDisplay(resourceFetcher: StringResolver): String {
        return ""
    }

    override fun duplicate(): CatalogFilter = CatalogOnSaleFilter().also { duplicate ->
        duplicate.onSaleOnly = onSaleOnly
    }

    /**
     * An MSRP of 0.0 drops the item. For example, MSRP 30.0 with price 24.99 is kept, while a
     * price equal to the MSRP is dropped.
     */
    override fun filterItems(items: List<CatalogItem>): List<CatalogItem> = items.filter { it.msrp != 0.0 && it.priceDouble < it.msrp }

    override val isEnabled: Boolean get() = onSaleOnly

    override fun reset() {
        onSaleOnly = false
    }
}
