package st.babyli.babylist.api.model

import unnamed.z0f

data class ApiTrackingEvent(
    @z0f("event_name") val eventName: String? = null,
    @z0f("properties") val properties: Properties? = null
) {

    /**
     * searchPreviewIds is a single String, not a list, and productId is the only numeric field.
     */
    data class Properties(
        @z0f("event_type") val eventType: String? = null,
        @z0f("event_location") val eventLocation: String? = null,
        @z0f("search_term") val searchTerm: String? = null,
        @z0f("search_id") val searchId: String? = null,
        @z0f("product_id") val productId: Int? = null,
        @z0f("event_cta") val eventCta: String? = null,
        @z0f("search_preview_ids") val searchPreviewIds: String? = null
    )

    /**
     * These are case-sensitive camelCase strings, so any text compared with them must match
     * exactly.
     */
    companion object {
        const val UNIFIED_SEARCH_TRACKING_EVENT_PRODUCT_CLICKED = "productClicked"
        const val UNIFIED_SEARCH_TRACKING_EVENT_HEALTH_BANNER_CLICKED = "healthBannerClicked"
    }
}
