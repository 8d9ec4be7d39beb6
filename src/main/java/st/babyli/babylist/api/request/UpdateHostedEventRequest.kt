package st.babyli.babylist.api.request

import st.babyli.babylist.api.model.ApiHostedEventAddress
import st.babyli.babylist.api.model.ApiHostedEventSettings
import st.babyli.babylist.api.model.ApiHostedEventType
import unnamed.JsonName

/**
 * Event fields sit nested under an "event" key rather than at the top level.
 */
data class UpdateHostedEventRequest(
    @JsonName("event")
    val event: EventData,
) {
    /**
     * Every field is nullable and defaults to null, so a caller fills in only what it sets; start
     * and end times are plain strings, not parsed here.
     */
    data class EventData(
        @JsonName("title")
        val title: String? = null,
        @JsonName("description")
        val description: String? = null,
        @JsonName("start_time_utc")
        val startTimeUtc: String? = null,
        @JsonName("end_time_utc")
        val endTimeUtc: String? = null,
        @JsonName("all_day")
        val isAllDay: Boolean? = null,
        @JsonName("design_id")
        val designId: Int? = null,
        @JsonName("location_name")
        val locationName: String? = null,
        @JsonName("location_address")
        val locationAddress: ApiHostedEventAddress? = null,
        @JsonName("settings")
        val settings: ApiHostedEventSettings? = null,
        @JsonName("theme")
        val theme: String? = null,
        @JsonName("visual_attributes")
        val visualAttributes: VisualAttributes? = null,
        @JsonName("event_type")
        val eventType: ApiHostedEventType? = null,
    )

    /**
     * Sent as a nested object under "visual_attributes"; holds only the title font id.
     */
    data class VisualAttributes(
        @JsonName("title_font_id")
        val titleFontId: Int? = null,
    )
}
