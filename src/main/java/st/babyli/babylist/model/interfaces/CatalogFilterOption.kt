package st.babyli.babylist.model.interfaces

import st.babyli.babylist.model.catalog.CatalogItem

import unnamed.ResourceResolver

interface CatalogFilterOption {

    fun applyFilters(items: List<CatalogItem>): List<CatalogItem>

    fun duplicate(): CatalogFilterOption

    /**
     * The label is nullable, so callers must handle an option without one.
     */
    fun getLabel(resourceFetcher: ResourceResolver): String?

    val value: String

    var isDefaultOption: Boolean

    var isEnabled: Boolean
}
