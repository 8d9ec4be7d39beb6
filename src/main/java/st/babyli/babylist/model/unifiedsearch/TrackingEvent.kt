/*
 * Pairs a possibly null event name with a Properties bundle whose fields all default to null, so
 * callers set only those that apply.
 */
package st.babyli.babylist.model.unifiedsearch

data class TrackingEvent(val eventName: String?, val properties: Properties) {
    data class Properties(
        val eventType: String? = null,
        val eventLocation: String? = null,
        val searchTerm: String? = null,
        val searchId: String? = null,
        val productId: Int? = null,
        val eventCta: String? = null,
        val searchPreviewIds: String? = null
    )
}
