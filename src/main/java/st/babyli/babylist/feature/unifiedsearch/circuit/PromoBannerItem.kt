package st.babyli.babylist.feature.unifiedsearch.circuit

import st.babyli.babylist.model.unifiedsearch.TrackingEvent

/** A promotional banner in the search list: its text, call to action and the page it opens. */
data class PromoBannerItem(
    val text: String,
    val cta: String,
    val url: String,
    val trackingEvent: TrackingEvent?,
) : SearchItem
