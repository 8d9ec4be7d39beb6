/*
 * Describes the JSON body for creating a hosted event, with every field nested under a single
 * top-level event key. EventData holds the fields, reusing API model types for the address,
 * settings and event type, while the title font sits in its own VisualAttributes object.
 */
package st.babyli.babylist.api.request

import st.babyli.babylist.api.model.ApiHostedEventAddress
import st.babyli.babylist.api.model.ApiHostedEventSettings
import st.babyli.babylist.api.model.ApiHostedEventType
import com.google.gson.annotations.SerializedName

data class CreateHostedEventRequest(
    @SerializedName("event") val event: EventData
) {
    /**
     * Only title, start time, time zone identifier and registry ID are required; every other field
     * is nullable and defaults to null, so callers set just what applies. Start and end times are
     * passed as strings and are not parsed here.
     */
    data class EventData(
        @SerializedName("title") val title: String,
        @SerializedName("start_time_utc") val startTimeUtc: String,
        @SerializedName("time_zone_identifier") val timezoneIdentifier: String,
        @SerializedName("design_id") val designId: Int? = null,
        @SerializedName("registry_id") val registryId: Int,
        @SerializedName("location_name") val locationName: String? = null,
        @SerializedName("location_address") val locationAddress: ApiHostedEventAddress? = null,
        @SerializedName("description") val description: String? = null,
        @SerializedName("end_time_utc") val endTimeUtc: String? = null,
        @SerializedName("all_day") val isAllDay: Boolean? = null,
        @SerializedName("displayed_host_name") val displayedHostName: String? = null,
        @SerializedName("displayed_host_contact") val displayedHostContact: String? = null,
        @SerializedName("settings") val settings: ApiHostedEventSettings? = null,
        @SerializedName("theme") val theme: String? = null,
        @SerializedName("visual_attributes") val visualAttributes: VisualAttributes? = null,
        @SerializedName("event_type") val eventType: ApiHostedEventType? = null
    )

    /**
     * Sent as a nested object under visual_attributes, holding only the optional title font ID.
     */
    data class VisualAttributes(
        @SerializedName("title_font_id") val titleFontId: Int? = null
    )
}
