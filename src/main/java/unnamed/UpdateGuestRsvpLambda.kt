/*
 * Builds an update request from optional contact and RSVP fields, sends it for one event guest,
 * and turns the response into an `EventGuest`. On success, that guest is swapped into the cached
 * guest list.
 */
package unnamed

import kotlinx.coroutines.flow.update
import st.babyli.babylist.api.model.ApiEventGuestRsvp
import st.babyli.babylist.api.request.UpdateEventGuestRequest
import st.babyli.babylist.model.DataResult
import st.babyli.babylist.model.getValueOrNull
import st.babyli.babylist.model.hostedevents.EventGuest
import timber.log.Timber

suspend fun updateGuestRsvp(
    contactName: String?,
    contactEmail: String?,
    contactPhone: String?,
    rsvpStatus: EventGuest.RsvpStatus?,
    guestState: GuestListRepository,
    guestCount: Int?,
    eventId: String,
    guestId: String
): Result<EventGuest> {
    // Contact data is sent only if at least one contact field is non-null. Otherwise it is null.
    val contactData = if (contactName != null || contactEmail != null || contactPhone != null) {
        UpdateEventGuestRequest.ContactData(
            contactName,
            contactEmail,
            contactPhone
        )
    } else {
        null
    }
    // RSVP data is always built, even if both the status and the count are null.
    val rsvpData = UpdateEventGuestRequest.RsvpData(
        when (rsvpStatus) {
            EventGuest.RsvpStatus.YES -> ApiEventGuestRsvp.RsvpStatus.YES
            EventGuest.RsvpStatus.NO -> ApiEventGuestRsvp.RsvpStatus.NO
            EventGuest.RsvpStatus.MAYBE -> ApiEventGuestRsvp.RsvpStatus.MAYBE
            null -> null
        }?.value,
        guestCount
    )
    val guestData = UpdateEventGuestRequest.GuestData(contact = contactData, rsvp = rsvpData)
    val requestBody = UpdateEventGuestRequest(guestData)

    // A response without a guest, or one that `toEventGuest` maps to null, becomes a failed
    // `Result` through `checkNotNull` inside `mapCatching`.
    val result = guestState.api.updateEventGuest(
        eventId,
        guestId,
        requestBody
    ).mapCatching { response ->
        checkNotNull(response.guest?.let { toEventGuest(it) }) { "Failed to parse updated guest" }
    }

    // If the cached state has no value, it is left unchanged, so a guest list that hasn't loaded
    // is not created here.
    result.onSuccess { updatedGuest ->
        guestState.guestsState.update { current ->
            val currentGuests = current.getValueOrNull() ?: return@update current

            // Replaces every guest whose id matches the updated guest's id. If there is no match,
            // the list is rewrapped unchanged.
            val updatedGuests = currentGuests.map { guest ->
                if (guest.id == updatedGuest.id) {
                    updatedGuest
                } else {
                    guest
                }
            }
            DataResult.Success(updatedGuests)
        }
    }.onFailure {
        Timber.e(it)
    }

    // Failures are logged and still returned to the caller.
    return result
}
