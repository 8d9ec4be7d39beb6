/*
 * Gson-mapped analytics event: an event name plus a nested Properties object whose fields use
 * snake_case JSON keys.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

data class ApiTrackingEvent(
    @SerializedName("event_name") val eventName: String? = null,
    @SerializedName("properties") val properties: Properties? = null
) {

    /**
     * Every property defaults to null, so one class serves events that set only some fields;
     * searchPreviewIds is one string, not a list.
     */
    data class Properties(
        @SerializedName("event_type") val eventType: String? = null,
        @SerializedName("event_location") val eventLocation: String? = null,
        @SerializedName("search_term") val searchTerm: String? = null,
        @SerializedName("search_id") val searchId: String? = null,
        @SerializedName("product_id") val productId: Int? = null,
        @SerializedName("event_cta") val eventCta: String? = null,
        @SerializedName("search_preview_ids") val searchPreviewIds: String? = null
    )

    /**
     * Event names for unified search clicks, meant for eventName.
     */
    companion object {
        const val UNIFIED_SEARCH_TRACKING_EVENT_PRODUCT_CLICKED = "productClicked"
        const val UNIFIED_SEARCH_TRACKING_EVENT_HEALTH_BANNER_CLICKED = "healthBannerClicked"
    }
}
