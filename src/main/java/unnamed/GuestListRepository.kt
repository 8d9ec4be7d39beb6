package unnamed

import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import st.babyli.babylist.model.DataResult
import st.babyli.babylist.model.getValueOrNull
import st.babyli.babylist.model.hostedevents.EventGuest

class GuestListRepository(val api: EventGuestApi) {
  val _guests = MutableStateFlow<DataResult<List<EventGuest>>>(DataResult.Inactive)
  val guests: StateFlow<DataResult<List<EventGuest>>> = _guests.asStateFlow()
  val currentEventId = MutableStateFlow<String?>(null)

  /**
   * Mutations run NonCancellable so work already started completes even if the calling coroutine
   * is cancelled.
   */
  suspend fun addGuests(eventId: String, guests: ArrayList<EventGuest>) = withContext(NonCancellable) {
    AddGuestsCoroutine(guests, this@GuestListRepository, eventId).invoke(this)
  }

  suspend fun refreshGuests(eventId: String) = withContext(NonCancellable) {
    EventGuestsLoader(this@GuestListRepository, eventId).invoke(this)
  }

  suspend fun replaceGuests(eventId: String, guests: List<EventGuest>, message: String) = withContext(NonCancellable) {
    ReplaceGuestsCoroutine(guests, message, this@GuestListRepository, eventId).invoke(this)
  }

  suspend fun setGuestNote(eventId: String, note: String) = withContext(
    NonCancellable
  ) {
    SetGuestNoteCoroutine(this@GuestListRepository, eventId, note).invoke(this)
  }

  suspend fun getGuests(eventId: String): Result<List<EventGuest>> {
    val currentGuestList = _guests.value.getValueOrNull()
    val lastEventId = currentEventId.value
    return when {
      // A load already in progress for the same event is awaited instead of starting another.
      _guests.value is DataResult.Loading && lastEventId == eventId ->
        _guests.awaitResult()

      // A cached list is reused only when it belongs to the requested event; an empty list still
      // counts as cached.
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
    // Like the other mutations, a started RSVP update is not abandoned on caller cancellation.
    return withContext(NonCancellable) {
      UpdateGuestRsvpLambda(
        firstName,
        lastName,
        email,
        status,
        this@GuestListRepository,
        plusOnes,
        eventId,
        guestId
      ).invoke(this)
    }
  }

}
