/*
 * Models the four kinds of row a unified search list can hold: section headings with an optional
 * call to action, highlighted results, a stores row tied to a query, and plain text.
 */
package st.babyli.babylist.feature.unifiedsearch.circuit

import st.babyli.babylist.model.unifiedsearch.TrackingEvent
import androidx.compose.ui.text.AnnotatedString as AnnotatedText
import unnamed.KoddiTracking

sealed interface SearchItem {
    data class SectionHeading(
        val title: String,
        val ctaText: String?,
        val url: String?,
        val trackingEvent: TrackingEvent?,
    ) : SearchItem

    /**
     * The title is an AnnotatedString, so spans within it can be styled; productId and both
     * tracking fields may be null.
     */
    data class SearchResult(
        val id: String,
        val title: AnnotatedText,
        val url: String,
        val showArrow: Boolean,
        val productId: Int?,
        val trackingEvent: TrackingEvent?,
        val koddiTracking: unnamed.KoddiTracking?,
    ) : SearchItem

    data class Stores(val query: String) : SearchItem

    data class InlineText(val text: String) : SearchItem
}
