/*
 * Names the two catalog controls, filter and sort.
 */
package st.babyli.babylist.data.catalog

enum class CatalogControlOption {
    FILTER, SORT
}
