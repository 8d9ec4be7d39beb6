/*
 * Builds and sends a create-hosted-event request for the current registry, returning the created
 * event's details or the first failure met. The registry id is fetched first, and a failure there
 * returns at once without building a request or calling the API. Start and end times are turned
 * from local date-times into instants using the organizer, then sent as strings. Optional inputs
 * stay null in the request when absent.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import st.babyli.babylist.api.model.ApiHostedEventSettings
import st.babyli.babylist.api.model.ApiHostedEventType
import st.babyli.babylist.api.request.CreateHostedEventRequest
import st.babyli.babylist.model.hostedevents.EventLocation

class CreateHostedEventLambda(
    val service: HostedEventRepository,
    val eventName: String,
    val startTime: LocalDateTimeValue,
    val organizer: EventOrganizer,
    val capacity: Int?,
    val location: EventLocation?,
    val description: String?,
    val endTime: LocalDateTimeValue?,
    val visible: Boolean?,
    val settings: ApiHostedEventSettings?,
    val notes: String?,
    val colorValue: Int?,
    val eventType: ApiHostedEventType?,
) : suspend (CoroutineScope) -> Result<EventDetails> {

    override suspend fun invoke(scope: CoroutineScope): Result<EventDetails> {
        val currentRegistryId = service.currentRegistryId().getOrElse { return Result.failure(it) }
        val data = CreateHostedEventRequest.EventData(
            eventName = eventName,
            startTime = DateJsonUtils.localDateTimeToInstant(startTime, organizer).toString(),
            organizerId = organizer.account.id,
            headcountLimit = capacity,
            babylistRegistryId = currentRegistryId.toInt(),
            locationName = location?.name,
            locationAddress = location?.address?.let(service::toApiAddress),
            description = description,
            endTime = endTime?.let { localDatetime ->
                DateJsonUtils.localDateTimeToInstant(localDatetime, organizer).toString()
            },
            visible = visible,
            settings = settings,
            notes = notes,
            attributes = colorValue?.let(CreateHostedEventRequest::VisualAttributes),
            eventType = eventType,
        )
        val request = CreateHostedEventRequest(data)

        // The raw API response goes through toEventDetails, which produces the returned Result.
        return service.toEventDetails(service.api.create(request))
    }
}
