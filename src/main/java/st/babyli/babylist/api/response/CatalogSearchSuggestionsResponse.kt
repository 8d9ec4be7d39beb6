/*
 * Gson parses a list of search suggestions, each holding a search term and an object id.
 */
package st.babyli.babylist.api.response

import com.google.gson.annotations.SerializedName

data class CatalogSearchSuggestionsResponse(@SerializedName("search_suggestions") val searchSuggestions: List<SearchSuggestion>? = null) {

    /**
     * The SerializedName annotation keeps the JSON key objectID matched exactly.
     */
    data class SearchSuggestion(
            @SerializedName("search_term")
            val searchTerm: String? = null,
            @SerializedName("objectID")
            val objectID: String? = null)
}
