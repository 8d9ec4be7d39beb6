package st.babyli.babylist.api.model

import unnamed.z0f

/**
 * Every property is nullable and defaults to null, so an instance can be built with no arguments
 * and callers must handle null on every field, even id. The times stay as raw strings and nothing
 * here checks their format.
 */
data class ApiHostedEventDetails(
    @z0f("id") val id: String? = null,
    @z0f("registry") val registry: ApiHostedEventRegistry? = null,
    @z0f("title") val title: String? = null,
    @z0f("time_zone_identifier") val timezoneIdentifier: String? = null,
    @z0f("start_time_utc") val startTimeUtc: String? = null,
    @z0f("end_time_utc") val endTimeUtc: String? = null,
    @z0f("all_day") val isAllDay: Boolean? = null,
    @z0f("location_name") val locationName: String? = null,
    @z0f("location_address") val locationAddress: ApiHostedEventAddress? = null,
    @z0f("displayed_host_name") val displayedHostName: String? = null,
    @z0f("displayed_host_contact") val displayedHostContact: String? = null,
    @z0f("description") val description: String? = null,
    @z0f("url") val url: String? = null,
    @z0f("design") val design: ApiHostedEventDesign? = null,
    @z0f("total_party_size_by_rsvp_status") val totalPartySizeByRsvpStatus: ApiHostedEventRsvpTotals? = null,
    @z0f("settings") val settings: ApiHostedEventSettings? = null,
    @z0f("created_at") val createdAt: String? = null,
    @z0f("updated_at") val updatedAt: String? = null,
    @z0f("event_type") val eventType: ApiHostedEventType? = null,
    @z0f("theme") val theme: String? = null,
    @z0f("visual_attributes") val visualAttributes: ApiVisualAttributes? = null,
)
