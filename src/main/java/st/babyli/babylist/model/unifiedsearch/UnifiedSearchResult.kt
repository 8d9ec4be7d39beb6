/*
 * Models one search result as either a loosely filled record or a query with its matched stores or
 * brands; being sealed, a when over it can cover both cases without an else branch.
 */
package st.babyli.babylist.model.unifiedsearch

import st.babyli.babylist.api.model.ApiUnifiedSearchResult
import st.babyli.babylist.model.StoreOrBrand
import unnamed.KoddiTracking

sealed interface UnifiedSearchResult {
    /**
     * Every field defaults to null or an empty map, so any subset may be absent.
     */
    data class LegacySearchResult(
        val query: String? = null,
        val title: String? = null,
        val type: ApiUnifiedSearchResult.Type? = null,
        val url: String? = null,
        val trackingEvent: TrackingEvent? = null,
        val cta: String? = null,
        val text: String? = null,
        val searchPreviewIds: Map<String, String> = mapOf(),
        val productId: Int? = null,
        val koddiTracking: KoddiTracking? = null,
    ) : UnifiedSearchResult

    data class Stores(
        val query: String,
        val stores: List<StoreOrBrand>,
    ) : UnifiedSearchResult
}
