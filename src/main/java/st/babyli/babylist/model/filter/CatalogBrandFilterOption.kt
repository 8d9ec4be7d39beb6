/*
 * Holds one selectable brand value, or the default option that passes every item through. It
 * starts enabled only if it is the default. applyFilters keeps items whose brand equals value
 * exactly, and duplicate also copies the enabled state.
 */
package st.babyli.babylist.model.filter

import st.babyli.babylist.model.catalog.CatalogItem
import st.babyli.babylist.model.interfaces.CatalogFilterOption
import unnamed.StringResolver

class CatalogBrandFilterOption(
    override val value: String,
    override var isDefaultOption: Boolean = false
) : CatalogFilterOption {

    override var isEnabled: Boolean = isDefaultOption

    override fun applyFilters(list: List<CatalogItem>): List<CatalogItem> {
        if (isDefaultOption) {
            return list
        }
        return list.filter { it.brand == value }
    }

    override fun getLabel(resourceFetcher: StringResolver): String {
        return value
    }

    override fun duplicate(): CatalogFilterOption {
        return CatalogBrandFilterOption(value, isDefaultOption).apply {
            this.isEnabled = this@CatalogBrandFilterOption.isEnabled
        }
    }
}
