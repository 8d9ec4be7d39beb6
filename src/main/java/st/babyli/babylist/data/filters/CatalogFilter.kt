/*
 * Sets the contract every catalog filter follows: a display name, options to toggle, filtering,
 * reset and copying.
 */
package st.babyli.babylist.data.filters

import st.babyli.babylist.BabyListApplication
import st.babyli.babylist.R
import st.babyli.babylist.data.catalog.CatalogItem

abstract class CatalogFilter {

    abstract val name: String
    abstract var options: List<CatalogFilterOption>

    abstract val isEnabled: Boolean

    abstract fun reset()

    abstract fun activeFiltersDisplay(): String

    abstract fun duplicate(): CatalogFilter

    abstract fun filterItems(list: List<CatalogItem>): List<CatalogItem>

    companion object {
        // Fills the default-option label resource with the filter's name, so name must already be
        // set when this is called.
        fun pluralizedDefaultValue(filter: CatalogFilter): String {
            return BabyListApplication.getInstance().getString(
                R.string.cat_filter_option_default,
                filter.name
            )
        }
    }
}
