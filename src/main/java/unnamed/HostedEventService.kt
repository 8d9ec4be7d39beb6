package unnamed

import java.time.ZoneId
import st.babyli.babylist.api.model.ApiHostedEventAddress
import st.babyli.babylist.api.model.ApiHostedEventSettings
import st.babyli.babylist.api.model.ApiHostedEventType
import st.babyli.babylist.api.request.CreateHostedEventRequest
import st.babyli.babylist.api.request.UpdateHostedEventRequest
import st.babyli.babylist.model.hostedevents.EventLocation
import st.babyli.babylist.model.hostedevents.HostedEventDetails
import st.babyli.babylist.utility.EventTracker
import kotlinx.datetime.TimeZone

/**
 * Saves the current registry's hosted events for the screens that create or change one (the
 * shower-date sheet, for one): the start time is sent as the instant it is in the given time zone,
 * and once an event is saved the home items, which show the registry's events, are fetched again
 * and the save is tracked with the screen and control that asked for it. A failure changes nothing
 * else and is returned as is.
 */
class HostedEventService(
    val hostedEventRepository: HostedEventRepository,
    val registryRepository: ActiveRegistryRepository,
    val homeItemsLoader: HomeItemsLoader,
    val eventTracker: EventTracker,
) {
    suspend fun createHostedEvent(
        analyticsLabel: String,
        referringLocation: AnalyticsEvents.EventLocation,
        menuLabel: String,
        timestamp: LocalDateTimeValue,
        timeZone: TimeZone,
        type: ApiHostedEventType,
    ): Result<HostedEventDetails> {
        val registryId = registryRepository.getRegistry2()?.id
            ?: return Result.failure(IllegalStateException("No registry to host the event"))
        val request = CreateHostedEventRequest(
            CreateHostedEventRequest.EventData(
                title = menuLabel,
                startTimeUtc = utcString(timestamp, timeZone),
                timezoneIdentifier = timeZone.id,
                registryId = registryId,
                eventType = type,
            ),
        )
        return hostedEventRepository.create(request).onSuccess { saved(it, analyticsLabel, referringLocation, "create") }
    }

    suspend fun updateHostedEvent(
        analyticsLabel: String,
        referringLocation: AnalyticsEvents.EventLocation,
        type: ApiHostedEventType,
        eventId: String,
        timeZone: TimeZone,
        timestamp: LocalDateTimeValue,
    ): Result<HostedEventDetails> {
        val request = UpdateHostedEventRequest(
            UpdateHostedEventRequest.EventData(
                startTimeUtc = utcString(timestamp, timeZone),
                eventType = type,
            ),
        )
        return hostedEventRepository.update(eventId, request).onSuccess { saved(it, analyticsLabel, referringLocation, "update") }
    }

    /**
     * Creates an event from the create/edit form (written from its caller): the end, like the start,
     * goes out as the instant it is in [timeZone]; the font as the title font.
     */
    suspend fun create(
        registryId: String,
        source: AnalyticsEvents.EventLocation,
        title: String,
        startDateTime: LocalDateTimeValue,
        timeZone: TimeZone,
        location: EventLocation?,
        description: String?,
        endDateTime: LocalDateTimeValue?,
        settings: ApiHostedEventSettings?,
        designId: Int?,
        theme: String?,
        fontId: Int?,
        eventType: ApiHostedEventType,
    ): Result<HostedEventDetails> {
        val request = CreateHostedEventRequest(
            CreateHostedEventRequest.EventData(
                title = title,
                startTimeUtc = utcString(startDateTime, timeZone),
                timezoneIdentifier = timeZone.id,
                designId = designId,
                registryId = registryId.toInt(),
                locationName = location?.name,
                locationAddress = location?.address?.let { ApiHostedEventAddress(it.address1, it.address2, it.city, it.state, it.zip, it.country) },
                description = description,
                endTimeUtc = endDateTime?.let { utcString(it, timeZone) },
                settings = settings,
                theme = theme,
                visualAttributes = fontId?.let { CreateHostedEventRequest.VisualAttributes(it) },
                eventType = eventType,
            ),
        )
        return hostedEventRepository.create(request).onSuccess { saved(it, title, source, "create") }
    }

    /**
     * Sends the changed fields of an event (written from its caller): a null field is left out;
     * [endDateTime] is already the instant string, or "" to clear it.
     */
    suspend fun update(
        registryId: String,
        source: AnalyticsEvents.EventLocation,
        type: ApiHostedEventType,
        eventId: String,
        timeZone: TimeZone,
        title: String?,
        startDateTime: LocalDateTimeValue?,
        designId: Int?,
        location: EventLocation?,
        description: String?,
        endDateTime: String?,
        isAllDay: Boolean?,
        settings: ApiHostedEventSettings?,
        theme: String?,
        fontId: Int?,
        eventType: ApiHostedEventType,
    ): Result<HostedEventDetails> {
        val request = UpdateHostedEventRequest(
            UpdateHostedEventRequest.EventData(
                title = title,
                description = description,
                startTimeUtc = startDateTime?.let { utcString(it, timeZone) },
                endTimeUtc = endDateTime,
                isAllDay = isAllDay,
                designId = designId,
                locationName = location?.name,
                locationAddress = location?.address?.let { ApiHostedEventAddress(it.address1, it.address2, it.city, it.state, it.zip, it.country) },
                settings = settings,
                theme = theme,
                visualAttributes = fontId?.let { UpdateHostedEventRequest.VisualAttributes(it) },
                eventType = type,
            ),
        )
        return hostedEventRepository.update(eventId, request).onSuccess { saved(it, title ?: eventId, source, "update") }
    }

    private suspend fun saved(event: HostedEventDetails, label: String, location: AnalyticsEvents.EventLocation, action: String) {
        homeItemsLoader.refresh()
        EventTracker.runTracking {
            eventTracker.avo.track(
                "trackHostedEventSaved",
                "eventLocation" to location, "label" to label, "action" to action, "eventId" to event.id,
            )
        }
    }

    private fun utcString(timestamp: LocalDateTimeValue, timeZone: TimeZone): String =
        timestamp.dateTime.atZone(ZoneId.of(timeZone.id)).toInstant().toString()
}
