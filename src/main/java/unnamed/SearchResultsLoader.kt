/*
 * Runs one search for a term through the presenter, publishes the results into its state, forwards
 * supported analytics events and records sponsored impressions. On success the results, the term
 * and its normalized form are written into the presenter's state holders. Each returned event
 * named searchPreviewLoaded is then matched to a known location and type and tracked, while other
 * names are only logged. Sponsored results are keyed by id in the impression tracker's shown map,
 * so repeated loads don't track them again. Afterward any pending request is cancelled and loading
 * is cleared.
 */
package unnamed

import st.babyli.babylist.feature.unifiedsearch.circuit.UnifiedSearchPresenter
import st.babyli.babylist.model.unifiedsearch.SponsoredSearchImpressionData
import st.babyli.babylist.utility.EventTracker
import java.util.Locale

class SearchResultsLoader(
        private val circuit: UnifiedSearchPresenter,
        private val searchTerm: String,
) {
    suspend fun load() {
        // Read once before the call; inside the event loop this name is shadowed by the location
        // parsed from each event.
        val location = circuit.screen.location

        circuit.searchHistory.search(searchTerm, location)
                .onSuccess { searchResultData ->
                    circuit.searchResults.value = searchResultData.results
                    // searchSource keeps the raw term, while searchId gets the normalized form
                    // returned by the search; the impression tracking below reads searchSource
                    // back.
                    circuit.searchSource.value = searchTerm
                    circuit.searchId.value = searchResultData.searchTermNormalized

                    // initiate tracking for all of our tracking events
                    searchResultData.events.forEach { event ->
                        val name = event.eventName

                        when (name) {
                            "searchPreviewLoaded" -> {
                                val properties = event.properties

                                // Matching ignores case on both sides with Locale.ROOT, so results
                                // don't shift with the device locale; a missing property is
                                // compared as an empty string, and no match gives null.
                                val location =
                                        AnalyticsEvents.EventLocation.entries.firstOrNull {
                                            it.value.lowercase(Locale.ROOT) ==
                                                    properties.eventLocation?.lowercase(Locale.ROOT).orEmpty()
                                        }

                                val type =
                                        AnalyticsEvents.EventType.entries.firstOrNull {
                                            it.value.lowercase(Locale.ROOT) ==
                                                    properties.eventType?.lowercase(Locale.ROOT).orEmpty()
                                        }

                                // Either lookup failing means the event is logged and skipped
                                // rather than tracked with partial data.
                                if (location == null || type == null) {
                                    RiverLog.d(
                                            IllegalStateException(
                                                    "location or eventType was null from tracking event properties"
                                            )
                                    )
                                } else {
                                    EventTracker.runTracking(
                                            TrackEventAction(
                                                    circuit.analytics,
                                                    location,
                                                    type,
                                                    properties,
                                                    searchTerm,
                                            )
                                    )
                                }
                            }
                            else ->
                                    RiverLog.d(
                                            IllegalArgumentException(
                                                    "unsupported tracking eventname from unified search results: $name"
                                            )
                                    )
                        }
                    }

                    // track the sponsored results of this response as impressions
                    with(circuit.impressionTracker) {
                        val searchTermNormalized = searchResultData.searchTermNormalized
                        // Passed twice to trackItemEvent below, in two adjacent argument slots.
                        val selectedRegistry = 1

                        val impressionMap =
                                SponsoredSearchImpressionData.buildImpressionMap(searchResultData.results)

                        // The shown map is checked and filled before tracking, so an id already
                        // tracked by an earlier load through this tracker is not tracked again.
                        impressionMap.forEach { (id, data) ->
                            // only track the result if it hasn't been tracked before
                            if (!shown.containsKey(id)) {
                                shown[id] = data

                                analytics.trackItemEvent(
                                        data.koddiTracking,
                                        data.productPosition,
                                        AnalyticsEvents.AdPlacement.SPONSORED_SEARCH,
                                        AnalyticsEvents.EventLocation.STORE_MINUS_SEARCH_SUGGESTIONS,
                                        data.productPosition,
                                        selectedRegistry,
                                        selectedRegistry,
                                        circuit.searchSource.value,
                                        searchTermNormalized,
                                        id,
                                )
                            }
                        }
                    }
                }
                .onFailure { throwable -> circuit.scope.report(throwable) }

        // Runs after onSuccess or onFailure has finished, so a failed search also ends any pending
        // request and clears the loading flag.
        circuit.pendingRequest?.cancel()
        circuit.isLoading.value = false
    }
}
