/*
 * A yes/no filter that, when fsaHsaOnly is set, keeps only items flagged FSA/HSA eligible. It
 * offers no options and no active-filter text. isEnabled mirrors the flag, reset clears it, and
 * duplicate copies it into a new instance.
 */
package st.babyli.babylist.model.filter

import st.babyli.babylist.App
import st.babyli.babylist.R
import st.babyli.babylist.model.catalog.CatalogItem
import st.babyli.babylist.model.interfaces.CatalogFilter
import st.babyli.babylist.model.interfaces.CatalogFilterOption
import unnamed.StringResolver

class CatalogFsaHsaFilter: CatalogFilter {
    var fsaHsaOnly = false
    /**
     * The name is read from app resources on each access, and CatalogFilters.applyFilters compares
     * these names to decide which filter to skip.
     */
    override val name: String
        get() = App.appContext().getString(R.string.filter_fsa_hsa_only)
    override var options: List<CatalogFilterOption> = emptyList()
    override val type: CatalogFilter.Type = CatalogFilter.Type.FSA_HSA_ELIGIBLE
    override fun activeFiltersDisplay(resourceFetcher: StringResolver): String {
        return ""
    }

    override fun duplicate(): CatalogFilter = CatalogFsaHsaFilter().also { duplicate ->
        duplicate.fsaHsaOnly = fsaHsaOnly
    }

    /**
     * Filters whatever fsaHsaOnly holds, so callers check isEnabled first, as applyFilters does.
     */
    override fun filterItems(items: List<CatalogItem>): List<CatalogItem> = items.filter { it.fsaHsaEligible }

    /**
     * CatalogFilters only lists this filter once some item is eligible.
     */
    override val isEnabled: Boolean get() = fsaHsaOnly

    override fun reset() {
        fsaHsaOnly = false
    }
}
