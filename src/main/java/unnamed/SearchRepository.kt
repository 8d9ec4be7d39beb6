/*
 * Runs a unified search through the API and turns the reply into the app's result models. search
 * gets a Result back from the API, logs any failure and returns null for it, and reads missing
 * results as an empty list. It then maps each row through toResult along with a position that
 * starts at one. toResult splits store rows from the rest, and toTrackingEvent copies a row's
 * tracking event field by field.
 */
package unnamed

import st.babyli.babylist.api.model.ApiTrackingEvent
import st.babyli.babylist.api.model.ApiUnifiedSearchResult
import st.babyli.babylist.model.unifiedsearch.TrackingEvent
import st.babyli.babylist.model.unifiedsearch.UnifiedSearchResult
import timber.log.Timber

/**
 * The unified search's results for a query, asked of the API's unified search from [location]:
 * the store rows become [UnifiedSearchResult.Stores], every other row a legacy result. Null when
 * the search fails.
 */
class SearchRepository(
    private val api: UnifiedSearchApi,
    private val location: AnalyticsEvents.EventLocation,
) {
    /**
     * Positions are one-based: the third row has index 2 and gets position 3, which only the Koddi
     * tracking of legacy rows uses. A successful reply with null results gives an empty list, not
     * null, so an empty search stays distinct from a failed one.
     */
    suspend fun search(query: String): List<UnifiedSearchResult>? =
        api.search(query, location.value, true)
            .onFailure { Timber.e(it) }
            .getOrNull()
            ?.let { it.results.orEmpty() }
            ?.mapIndexed { index, result -> toResult(result, query, index + 1) }

    private fun toResult(result: ApiUnifiedSearchResult, query: String, position: Int): UnifiedSearchResult =
        if (result.type == ApiUnifiedSearchResult.Type.SEARCH_OTHER_STORES) {
            // A store row without its own query falls back to the searched query, and stores that
            // the converter returns as null are dropped.
            UnifiedSearchResult.Stores(
                result.query ?: query,
                result.stores.orEmpty().mapNotNull { BrandConverter.toStore(it, DeepLinkParser, null) },
            )
        } else {
            UnifiedSearchResult.LegacySearchResult(
                query = result.query,
                title = result.title,
                type = result.type,
                url = result.url,
                trackingEvent = result.trackingEvent?.let(::toTrackingEvent),
                cta = result.cta,
                text = result.text,
                searchPreviewIds = result.searchPreviewIds.orEmpty(),
                productId = result.productId,
                koddiTracking = result.koddiTracking?.let { KoddiTrackingMapper.toKoddiTracking(it, position) },
            )
        }

    /**
     * With no properties object, every property is null but the event name still comes through.
     */
    private fun toTrackingEvent(event: ApiTrackingEvent): TrackingEvent {
        val properties = event.properties
        return TrackingEvent(
            event.eventName,
            TrackingEvent.Properties(
                eventType = properties?.eventType,
                eventLocation = properties?.eventLocation,
                searchTerm = properties?.searchTerm,
                searchId = properties?.searchId,
                productId = properties?.productId,
                eventCta = properties?.eventCta,
                searchPreviewIds = properties?.searchPreviewIds,
            ),
        )
    }
}
