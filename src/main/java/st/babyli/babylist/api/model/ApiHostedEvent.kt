/*
 * Gson-mapped hosted event whose snake_case JSON keys map to camelCase properties; every field is
 * nullable and defaults to null, so absent keys stay null.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

/**
 * Start and end times are kept as raw UTC strings beside a separate time zone identifier; nothing
 * here parses them.
 */
data class ApiHostedEvent(
        @field:SerializedName("id") val id: String? = null,
        @field:SerializedName("event_type") val eventType: ApiHostedEventType? = null,
        @field:SerializedName("title") val title: String? = null,
        @field:SerializedName("start_time_utc") val startTimeUtc: String? = null,
        @field:SerializedName("end_time_utc") val endTimeUtc: String? = null,
        @field:SerializedName("time_zone_identifier") val timezoneIdentifier: String? = null,
        @field:SerializedName("all_day") val isAllDay: Boolean? = null,
        @field:SerializedName("card_image_url") val cardImageUrl: String? = null,
        @field:SerializedName("location_name") val locationName: String? = null,
        @field:SerializedName("location_address") val locationAddress: ApiHostedEventAddress? = null,
        @field:SerializedName("total_party_size_by_rsvp_status") val totalPartySizeByRsvpStatus: ApiHostedEventRsvpTotals? = null
)
