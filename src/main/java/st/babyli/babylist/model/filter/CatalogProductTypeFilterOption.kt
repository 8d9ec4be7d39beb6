/*
 * Represents one category choice for the product type filter or, when isDefaultOption is set, an
 * option that passes every item through. A new option starts enabled only if it is the default.
 */
package st.babyli.babylist.model.filter

import st.babyli.babylist.model.catalog.CatalogItem
import st.babyli.babylist.model.interfaces.CatalogFilterOption

import unnamed.StringResolver

class CatalogProductTypeFilterOption (
    override val value: String,
    override var isDefaultOption: Boolean = false
): CatalogFilterOption {
    override var isEnabled: Boolean = isDefaultOption

    override fun applyFilters(items: List<CatalogItem>): List<CatalogItem> {
        if(isDefaultOption) {
            return items
        }
        return items.filter {
            // This is an exact, case-sensitive string match on the item's primary category.
            val matches = it.primaryCatalogCategory == value
            matches
        }
    }

    override fun duplicate(): CatalogFilterOption {
        // The copy also carries over the enabled state.
        return CatalogProductTypeFilterOption(value, isDefaultOption).also { it.isEnabled = this.isEnabled }
    }

    override fun getLabel(resourceFetcher: StringResolver): String {
        return value
    }
}
