package st.babyli.babylist.network.endpoints

/**
 * Wrapper class for the server's "Search Term" payload.
 * This conveys a single, possibly missing, search term.
 *
 */
data class SearchTerm(
        val searchTerm: String?
)
