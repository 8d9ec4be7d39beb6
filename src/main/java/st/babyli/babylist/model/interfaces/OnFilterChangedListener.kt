/*
 * Notifies a filter change; the option defaults to null when omitted.
 */
package st.babyli.babylist.model.interfaces

interface OnFilterChangedListener {
    fun onFilterChanged(filter: CatalogFilter, option: CatalogFilterOption? = null)
}
