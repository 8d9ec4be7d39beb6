package st.babyli.babylist.feature.unifiedsearch.circuit

import st.babyli.babylist.model.unifiedsearch.TrackingEvent

/** The health banner's row in the search list, for the query it was returned for. */
data class HealthBannerItem(val query: String, val trackingEvent: TrackingEvent?) : SearchItem
