/*
 * Holds one product-type choice with its enabled flag. The default option passes every item, and
 * any other option keeps items whose primary category equals its value.
 */
package st.babyli.babylist.data.filters

import st.babyli.babylist.data.catalog.CatalogItem

class CatalogProductTypeFilterOption(
    override val value: String,
    override var isDefaultOption: Boolean = false
): CatalogFilterOption() {

    /**
     * Only the default option starts enabled. duplicate copies this flag explicitly.
     */
    override var isEnabled: Boolean = isDefaultOption

    override fun applyFilters(list: List<CatalogItem>): List<CatalogItem> {
        return if (isDefaultOption) list.toList() else list.filter { it.primaryCatalogCategory == value }
    }

    override fun duplicate(): CatalogFilterOption {
        val result = CatalogProductTypeFilterOption(value, isDefaultOption)
        result.isEnabled = isEnabled
        return result
    }
}
