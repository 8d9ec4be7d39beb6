package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import st.babyli.babylist.model.hostedevents.HostedEvent
import st.babyli.babylist.model.hostedevents.HostedEventDetails
import st.babyli.babylist.api.request.CreateHostedEventRequest
import st.babyli.babylist.api.request.UpdateHostedEventRequest
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The events hosted for the current registry, cached, and each event's details fetched on demand.
 */
class HostedEventRepository(
    val hostedEventApi: HostedEventApi,
    val registryRepository: ActiveRegistryRepository,
    scope: CoroutineDispatcher,
) : CachedRepository<List<HostedEvent>>(scope) {

    /** The current registry's id; a failure when no registry is loaded. */
    fun currentRegistryId(): Result<Int> = runCatching {
        registryRepository.getRegistry2()?.id ?: throw IllegalArgumentException("Registry ID was null")
    }

    /** The current registry's events; events the API sends without an id or type are dropped. */
    override suspend fun fetch(): Result<List<HostedEvent>> {
        val registryId = currentRegistryId().getOrElse { return Result.failure(it) }
        return withContext(Dispatchers.IO) { hostedEventApi.fetch(registryId) }
            .map { response -> response.events.orEmpty().mapNotNull { it.toHostedEvent() } }
    }

    /** One event's details; an answer without an event (or without its id) is a failure. */
    suspend fun fetchEvent(eventId: String): Result<HostedEventDetails> =
        withContext(Dispatchers.IO) { hostedEventApi.getEvent(eventId) }.mapCatching { response ->
            response.event?.toHostedEventDetails() ?: throw IllegalStateException("No event $eventId in the answer")
        }

    /** Creates an event; once saved, the cached list of events is fetched again. */
    suspend fun create(request: CreateHostedEventRequest): Result<HostedEventDetails> =
        withContext(Dispatchers.IO) { hostedEventApi.create(request) }.mapCatching { response ->
            response.event?.toHostedEventDetails() ?: throw IllegalStateException("No event in the answer")
        }.onSuccess { refresh() }

    /** Changes an event; once saved, the cached list of events is fetched again. */
    suspend fun update(eventId: String, request: UpdateHostedEventRequest): Result<HostedEventDetails> =
        withContext(Dispatchers.IO) { hostedEventApi.update(eventId, request) }.mapCatching { response ->
            response.event?.toHostedEventDetails() ?: throw IllegalStateException("No event $eventId in the answer")
        }.onSuccess { refresh() }

    /** Deletes an event (the invite review's delete); once deleted, the cached list is fetched again. */
    suspend fun deleteHostedEvent(eventId: String): Result<Unit> =
        withContext(Dispatchers.IO) { hostedEventApi.delete(eventId) }.onSuccess { refresh() }
}
