/*
 * Bundles search results with tracking events and an optional normalized term.
 */
package st.babyli.babylist.model.unifiedsearch

data class UnifiedSearchResults(
    val results: List<UnifiedSearchResult>,
    val events: List<TrackingEvent>,
    val searchTermNormalized: String? = null,
)
