/*
 * Holds a guest list as a state flow and hands itself, with the event id, to helper routines for
 * each load and mutation. Each public mutation runs under NonCancellable, so cancelling the caller
 * does not stop a request partway through. getGuests reuses a cached or in-flight result when
 * currentEventId matches the requested event and otherwise reloads.
 */
package unnamed

import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import st.babyli.babylist.api.model.NewEventGuest
import st.babyli.babylist.model.DataResult
import st.babyli.babylist.model.getValueOrNull
import st.babyli.babylist.model.hostedevents.EventGuest

class GuestListRepository(val api: EventGuestApi) {
  /**
   * Starts as Inactive, meaning nothing has been loaded yet.
   */
  val _guests = MutableStateFlow<DataResult<List<EventGuest>>>(DataResult.Inactive)
  /**
   * A read-only view for collectors; writes go through the mutable flow.
   */
  val guests: StateFlow<DataResult<List<EventGuest>>> = _guests.asStateFlow()
  val currentEventId = MutableStateFlow<String?>(null)
  /** The guest list state, as the loaders and mutations write it. */
  val guestsState: MutableStateFlow<DataResult<List<EventGuest>>>
    get() = _guests

  suspend fun addGuests(eventId: String, guests: List<NewEventGuest>) = withContext(NonCancellable) {
    AddGuestsCoroutine(guests, this@GuestListRepository, eventId).invoke()
  }

  suspend fun refreshGuests(eventId: String) = withContext(NonCancellable) {
    EventGuestsLoader(this@GuestListRepository, eventId).load()
  }

  suspend fun replaceGuests(eventId: String, guests: List<EventGuest>, message: String) = withContext(NonCancellable) {
    // Only the guests' ids are sent, together with the message.
    sendBulkInvitations(guests.map { it.id }, message, this@GuestListRepository, eventId)
  }

  suspend fun deleteGuest(eventId: String, guestId: String) = withContext(
    NonCancellable
  ) {
    DeleteGuestCoroutine(this@GuestListRepository, eventId, guestId).invoke()
  }

  suspend fun getGuests(eventId: String): Result<List<EventGuest>> {
    val currentGuestList = _guests.value.getValueOrNull()
    val lastEventId = currentEventId.value
    return when {
      // A load already running for the same event is awaited instead of being started a second
      // time.
      _guests.value is DataResult.Loading && lastEventId == eventId ->
        _guests.awaitResult()

      // The cached list is reused only if it belongs to the requested event; a list cached for
      // another event falls through to a refresh.
      currentGuestList != null && lastEventId == eventId -> Result.success(currentGuestList)
      else -> refreshGuests(eventId)
    }
  }

  suspend fun updateRsvp(
    eventId: String,
    guestId: String,
    firstName: String,
    lastName: String,
    email: String,
    status: EventGuest.RsvpStatus,
    plusOnes: Int?
  ): Result<EventGuest> {
    return withContext(NonCancellable) {
      // The names are joined with a space and trimmed, so "Ann" and "" become "Ann"; the phone is
      // passed as null.
      updateGuestRsvp(
        "$firstName $lastName".trim(),
        email,
        null,
        status,
        this@GuestListRepository,
        plusOnes,
        eventId,
        guestId
      )
    }
  }

  /** Updates a guest's name and contact (each null to leave it) with their RSVP and party size. */
  suspend fun updateGuest(
    eventId: String,
    guestId: String,
    name: String?,
    email: String?,
    phone: String?,
    status: EventGuest.RsvpStatus?,
    partySize: Int?
  ): Result<EventGuest> = withContext(NonCancellable) {
    updateGuestRsvp(name, email, phone, status, this@GuestListRepository, partySize, eventId, guestId)
  }

}
