package unnamed

import st.babyli.babylist.api.model.NewEventGuest
import st.babyli.babylist.api.request.UpdateEventGuestRequest
import st.babyli.babylist.api.request.UpdateEventGuestsRequest
import st.babyli.babylist.model.DataResult
import st.babyli.babylist.model.hostedevents.EventGuest
import timber.log.Timber

/**
 * Adds guests to a hosted event in one bulk request (name, email, phone each). The API answers
 * with the event's whole guest list, which becomes the repository's list for that event.
 */
class AddGuestsCoroutine(
    private val guests: List<NewEventGuest>,
    private val owner: GuestListRepository,
    private val eventId: String,
) {
    suspend fun invoke(): Result<List<EventGuest>> {
        val request = UpdateEventGuestsRequest(
            guests.map { guest ->
                UpdateEventGuestRequest.GuestData(
                    contact = UpdateEventGuestRequest.ContactData(guest.name, guest.email, guest.phone),
                )
            },
        )
        // Guests the mapper cannot read (no id) are dropped, as when the list is loaded.
        return owner.api.updateEventGuestsBulk(eventId, request).mapCatching { response ->
            response.guests.orEmpty().mapNotNull { toEventGuest(it) }
        }.onSuccess { all ->
            owner.currentEventId.value = eventId
            owner.guestsState.value = DataResult.Success(all)
        }.onFailure {
            Timber.e(it)
        }
    }
}
