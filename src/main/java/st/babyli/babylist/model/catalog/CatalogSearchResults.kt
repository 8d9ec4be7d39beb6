/*
 * Holds the catalog items from a search, with an optional search id and normalized term.
 */
package st.babyli.babylist.model.catalog

data class CatalogSearchResults(val searchId: String?, val catalogItems: List<CatalogItem>, val searchTermNormalized: String? = null)
