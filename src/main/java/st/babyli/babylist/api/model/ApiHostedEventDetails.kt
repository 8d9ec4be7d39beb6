/*
 * Holds the details of a hosted event as read from JSON, most likely with Gson. Each JSON key is
 * mapped to a property through its serialized name, and every property is nullable with a null
 * default, so a key that is missing from the payload stays null. Times stay as raw strings next to
 * a separate time zone identifier, and the registry, address, design, RSVP totals, settings, event
 * type and visual attributes are nested model objects.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so Kotlin also generates a no-argument constructor on the JVM. The
 * serialized names, not the property names, fix the wire format: the JSON key "all_day" fills
 * isAllDay, and the property can be renamed without changing what is parsed.
 */
data class ApiHostedEventDetails(
    @SerializedName("id") val id: String? = null,
    @SerializedName("registry") val registry: ApiHostedEventRegistry? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("time_zone_identifier") val timezoneIdentifier: String? = null,
    @SerializedName("start_time_utc") val startTimeUtc: String? = null,
    @SerializedName("end_time_utc") val endTimeUtc: String? = null,
    @SerializedName("all_day") val isAllDay: Boolean? = null,
    @SerializedName("location_name") val locationName: String? = null,
    @SerializedName("location_address") val locationAddress: ApiHostedEventAddress? = null,
    @SerializedName("displayed_host_name") val displayedHostName: String? = null,
    @SerializedName("displayed_host_contact") val displayedHostContact: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("design") val design: ApiHostedEventDesign? = null,
    @SerializedName("total_party_size_by_rsvp_status") val totalPartySizeByRsvpStatus: ApiHostedEventRsvpTotals? = null,
    @SerializedName("settings") val settings: ApiHostedEventSettings? = null,
    @SerializedName("created_at") val createdAt: String? = null,
    @SerializedName("updated_at") val updatedAt: String? = null,
    @SerializedName("event_type") val eventType: ApiHostedEventType? = null,
    @SerializedName("theme") val theme: String? = null,
    @SerializedName("visual_attributes") val visualAttributes: ApiVisualAttributes? = null,
)
