/*
 * Gson request body for changing a hosted event, with all fields wrapped in an "event" object.
 * Every EventData field defaults to null, so a caller sets only the fields it means to change. A
 * default Gson instance leaves null fields out of the JSON, which makes the body a partial update.
 */
package st.babyli.babylist.api.request

import st.babyli.babylist.api.model.ApiHostedEventAddress
import st.babyli.babylist.api.model.ApiHostedEventSettings
import st.babyli.babylist.api.model.ApiHostedEventType
import com.google.gson.annotations.SerializedName

data class UpdateHostedEventRequest(
    @SerializedName("event")
    val event: EventData,
) {
    /**
     * Start and end times are plain strings under keys ending in _utc, and nothing here checks
     * their format.
     */
    data class EventData(
        @SerializedName("title")
        val title: String? = null,
        @SerializedName("description")
        val description: String? = null,
        @SerializedName("start_time_utc")
        val startTimeUtc: String? = null,
        @SerializedName("end_time_utc")
        val endTimeUtc: String? = null,
        @SerializedName("all_day")
        val isAllDay: Boolean? = null,
        @SerializedName("design_id")
        val designId: Int? = null,
        @SerializedName("location_name")
        val locationName: String? = null,
        @SerializedName("location_address")
        val locationAddress: ApiHostedEventAddress? = null,
        @SerializedName("settings")
        val settings: ApiHostedEventSettings? = null,
        @SerializedName("theme")
        val theme: String? = null,
        @SerializedName("visual_attributes")
        val visualAttributes: VisualAttributes? = null,
        @SerializedName("event_type")
        val eventType: ApiHostedEventType? = null,
    )

    /**
     * Puts the title font id inside a nested "visual_attributes" object.
     */
    data class VisualAttributes(
        @SerializedName("title_font_id")
        val titleFontId: Int? = null,
    )
}
