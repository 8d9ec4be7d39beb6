/*
 * Describes one selectable choice within a filter, with its label, default flag, enabled state,
 * filtering and copying.
 */
package st.babyli.babylist.data.filters

import st.babyli.babylist.data.catalog.CatalogItem

abstract class CatalogFilterOption {

    abstract val value: String

    abstract var isDefaultOption: Boolean

    abstract var isEnabled: Boolean

    abstract fun applyFilters(list: List<CatalogItem>): List<CatalogItem>

    abstract fun duplicate(): CatalogFilterOption
}
