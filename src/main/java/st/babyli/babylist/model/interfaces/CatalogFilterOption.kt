package st.babyli.babylist.model.interfaces

import st.babyli.babylist.model.catalog.CatalogItem

import unnamed.ResourceResolver

interface CatalogFilterOption {

    fun applyFilters(items: List<CatalogItem>): List<CatalogItem>

    fun duplicate(): CatalogFilterOption

    /**
     * Label and value are nullable, so callers must handle an option lacking either.
     */
    fun getLabel(resourceFetcher: ResourceResolver): String?

    fun getValue(): String?

    fun isDefaultOption(): Boolean

    fun setDefaultOption(defaultOption: Boolean)

    fun setEnabled(enabled: Boolean)

    fun isEnabled(): Boolean
}
