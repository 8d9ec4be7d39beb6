/*
 * Holds one brand choice. The default option passes the list through unchanged, and any other
 * keeps only items whose brand equals value.
 */
package st.babyli.babylist.data.filters

import st.babyli.babylist.data.catalog.CatalogItem

class CatalogBrandFilterOption(
    override val value: String,
    override var isDefaultOption: Boolean = false
) : CatalogFilterOption() {

    /**
     * Starts enabled only when it is the default option.
     */
    override var isEnabled: Boolean = isDefaultOption

    override fun applyFilters(list: List<CatalogItem>): List<CatalogItem> {
        return if (isDefaultOption) {
            list.toList()
        } else {
            list.filter { it.brand == value }.toList()
        }
    }

    override fun duplicate(): CatalogFilterOption {
        val option = CatalogBrandFilterOption(this.value, this.isDefaultOption)
        option.isEnabled = isEnabled
        return option
    }
}
