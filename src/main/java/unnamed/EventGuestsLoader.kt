/*
 * Loads the guests of one event and publishes each stage into the owner's shared guestsState:
 * Loading, then Success or Failure. The event id is recorded first, so observers know which event
 * the state belongs to.
 */
package unnamed

import st.babyli.babylist.model.DataResult
import st.babyli.babylist.model.getValueOrNull
import st.babyli.babylist.model.hostedevents.EventGuest
import timber.log.Timber

class EventGuestsLoader(
    private val owner: GuestListRepository,
    private val eventId: String,
) {
    suspend fun load(): Result<List<EventGuest>> {
        val guestsState = owner.guestsState
        owner.currentEventId.value = eventId
        while (true) {
            val current = guestsState.value
            // A compare-and-set loop retries until no other writer has changed the value between
            // the read and the write. Loading keeps any previous guests, so existing data stays
            // visible.
            if (guestsState.compareAndSet(current, DataResult.Loading(current.getValueOrNull()))) break
        }
        // If guests is null, the result is an empty list. Entries that toEventGuest maps to null
        // are dropped.
        return owner.api.getEventGuests(eventId).mapCatching { response ->
            response.guests.orEmpty().mapNotNull { toEventGuest(it) }
        }.onSuccess { guests ->
            while (true) {
                val current = guestsState.value
                if (guestsState.compareAndSet(current, DataResult.Success(guests))) break
            }
        }.onFailure { throwable ->
            Timber.d(throwable)
            while (true) {
                val current = guestsState.value
                // A failure replaces the state without keeping old data; the same throwable is
                // also returned to the caller.
                if (guestsState.compareAndSet(current, DataResult.Failure(throwable))) break
            }
        }
    }
}
