/*
 * Holds the catalog sort choice as a selected value and a default value, and counts as active only
 * when they differ. Its item filtering just returns a copy of the list.
 */
package st.babyli.babylist.data.filters

import st.babyli.babylist.BabyListApplication
import st.babyli.babylist.R
import st.babyli.babylist.data.catalog.CatalogCategory
import st.babyli.babylist.data.catalog.CatalogItem
import st.babyli.babylist.data.catalog.CatalogSortOptions

class CatalogSortFilter: CatalogFilter() {
    override val name = BabyListApplication.get().getString(R.string.cat_filter_sort)
    override var options: List<CatalogFilterOption> = emptyList()
    var defaultOption = CatalogSortOptions.Sort.POPULAR
    var selectedOption = defaultOption

    override fun activeFiltersDisplay(): String {
        return if (isEnabled) selectedOption.toString() else ""
    }

    /**
     * Picks the default sort for each category: ids 251 and 278 get NEWEST, no category gets
     * RELEVANCY, and any other gets POPULAR. With preserveSelection the current choice is kept, so
     * it may now differ from the new default and count as active.
     */
    fun configureDefaultSortOption(category: CatalogCategory?, preserveSelection: Boolean = false) {
        val sort = when (category?.id) {
            251, 278 -> CatalogSortOptions.Sort.NEWEST
            null -> CatalogSortOptions.Sort.RELEVANCY
            else -> CatalogSortOptions.Sort.POPULAR
        }
        this.defaultOption = sort
        if (!preserveSelection) this.selectedOption = sort
    }

    override fun duplicate(): CatalogFilter {
        return CatalogSortFilter().also {
            it.defaultOption = defaultOption
            it.selectedOption = selectedOption
        }
    }

    override fun filterItems(list: List<CatalogItem>): List<CatalogItem> {
        return list.toList()
    }

    override val isEnabled: Boolean
        get() = selectedOption != defaultOption

    override fun reset() {
        selectedOption = defaultOption
    }
}
