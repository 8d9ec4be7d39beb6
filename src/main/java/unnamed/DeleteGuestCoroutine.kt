package unnamed

import st.babyli.babylist.model.DataResult
import st.babyli.babylist.model.getValueOrNull
import timber.log.Timber

/**
 * Removes one guest from a hosted event; once the API agrees, the guest leaves the loaded list
 * (a list not loaded stays as it is).
 */
class DeleteGuestCoroutine(
    private val owner: GuestListRepository,
    private val eventId: String,
    private val guestId: String,
) {
    suspend fun invoke(): Result<Unit> =
        owner.api.deleteEventGuest(eventId, guestId).onSuccess {
            val guests = owner.guestsState.value.getValueOrNull()
            if (guests != null && owner.currentEventId.value == eventId) {
                owner.guestsState.value = DataResult.Success(guests.filter { it.id != guestId })
            }
        }.onFailure {
            Timber.e(it)
        }
}
