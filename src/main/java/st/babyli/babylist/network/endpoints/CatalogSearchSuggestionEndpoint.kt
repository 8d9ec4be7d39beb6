/*
 * Holds two nullable lists, CatalogItemResponse products and SearchTerm suggestions, so either may
 * be null.
 */
package st.babyli.babylist.network.endpoints

import st.babyli.babylist.network.responses.CatalogItemResponse

data class CatalogSearchSuggestionEndpoint(
        val products: List<CatalogItemResponse>?,
        val searchSuggestions: List<SearchTerm>?
)
