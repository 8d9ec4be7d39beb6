/*
 * Converts an API event guest into an EventGuest, or null when the guest has no id.
 */
package unnamed

import st.babyli.babylist.api.model.ApiEventGuest
import st.babyli.babylist.api.model.ApiEventGuestRsvp
import st.babyli.babylist.model.hostedevents.EventGuest

fun toEventGuest(guest: ApiEventGuest): EventGuest? {
    // A guest without an id cannot be represented, so the whole conversion yields null.
    val id = guest.id ?: return null

    // A missing contact or name becomes an empty name; for contactMethod, email wins over phone,
    // and with neither it is null.
    return EventGuest(
        id = id,
        name = guest.contact?.name.orEmpty(),
        partySize = guest.rsvp?.partySize,
        rsvpStatus = when (guest.rsvp?.status) {
            ApiEventGuestRsvp.RsvpStatus.YES -> EventGuest.RsvpStatus.YES
            ApiEventGuestRsvp.RsvpStatus.NO -> EventGuest.RsvpStatus.NO
            ApiEventGuestRsvp.RsvpStatus.MAYBE -> EventGuest.RsvpStatus.MAYBE
            // No RSVP, or an RSVP without a status, leaves rsvpStatus null.
            null -> null
        },
        contactMethod = guest.contact?.email?.let { EventGuest.ContactMethod.Email(it) }
            ?: guest.contact?.phone?.let { EventGuest.ContactMethod.Phone(it) },
        rsvpCreatedAt = guest.rsvp?.createdAt,
        rsvpNote = guest.rsvp?.note,
        invitationStatus = guest.invitationStatus,
    )
}
