package st.babyli.babylist.api.request

import st.babyli.babylist.api.model.ApiHostedEventAddress
import st.babyli.babylist.api.model.ApiHostedEventSettings
import st.babyli.babylist.api.model.ApiHostedEventType
import unnamed.z0f

/**
 * The event fields are nested under one "event" key rather than placed at the top level.
 */
data class CreateHostedEventRequest(
    @z0f("event") val event: EventData
) {
    /**
     * Only title, start time, time zone identifier and registry id must be given; every other
     * field defaults to null.
     */
    data class EventData(
        @z0f("title") val title: String,
        @z0f("start_time_utc") val startTimeUtc: String,
        @z0f("time_zone_identifier") val timezoneIdentifier: String,
        @z0f("design_id") val designId: Int? = null,
        @z0f("registry_id") val registryId: Int,
        @z0f("location_name") val locationName: String? = null,
        @z0f("location_address") val locationAddress: ApiHostedEventAddress? = null,
        @z0f("description") val description: String? = null,
        @z0f("end_time_utc") val endTimeUtc: String? = null,
        @z0f("all_day") val isAllDay: Boolean? = null,
        @z0f("displayed_host_name") val displayedHostName: String? = null,
        @z0f("displayed_host_contact") val displayedHostContact: String? = null,
        @z0f("settings") val settings: ApiHostedEventSettings? = null,
        @z0f("theme") val theme: String? = null,
        @z0f("visual_attributes") val visualAttributes: VisualAttributes? = null,
        @z0f("event_type") val eventType: ApiHostedEventType? = null
    )

    /**
     * Holds only an optional title font id, which is null unless set.
     */
    data class VisualAttributes(
        @z0f("title_font_id") val titleFontId: Int? = null
    )
}
