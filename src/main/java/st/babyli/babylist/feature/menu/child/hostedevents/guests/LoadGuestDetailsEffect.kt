/*
 * Loads one guest's details into a GuestDetailsPresenter's state. run fetches the event's guests
 * and reports any failure. It then picks the guest by id and builds a display contact string. It
 * writes the original and editable fields in one snapshot, then seeds the contact form.
 */
package st.babyli.babylist.feature.menu.child.hostedevents.guests

import androidx.compose.runtime.snapshots.Snapshot
import st.babyli.babylist.model.hostedevents.EventGuest
import unnamed.PhoneFormatter

class LoadGuestDetailsEffect(
  private val presenter: GuestDetailsPresenter,
) {
  suspend fun run() {
    val screen = presenter.screen
    val result = presenter.guestsRepository.getGuests(screen.eventId)
    // A failure is shown to the user, and the getOrNull check below then ends the run with the
    // presenter state unchanged.
    result.exceptionOrNull()?.let { presenter.errorReporter.showThrowable(it) }
    val guests = result.getOrNull() ?: return
    // If no guest with the screen's guestId is in the list, nothing is written.
    val guest = guests.firstOrNull { it.id == screen.guestId } ?: return
    val contact =
      when (val method = guest.contactMethod) {
        is EventGuest.ContactMethod.Phone -> PhoneFormatter.format(method.phone)
        is EventGuest.ContactMethod.Email -> method.email
        // A guest without a contact method gets an empty contact string.
        null -> ""
      }
    // Doing the writes in one mutable snapshot applies them all together, so observers never see a
    // mix of old and new values.
    Snapshot.withMutableSnapshot {
      this@LoadGuestDetailsEffect.presenter.shouldTrackView.value = true
      this@LoadGuestDetailsEffect.presenter.originalRsvp.value = guest.rsvpStatus
      // A missing party size counts as 1, both here and for the counter below.
      this@LoadGuestDetailsEffect.presenter.originalPartySize.value = guest.partySize ?: 1
      this@LoadGuestDetailsEffect.presenter.originalName.value = guest.name
      this@LoadGuestDetailsEffect.presenter.originalContact.value = contact
      this@LoadGuestDetailsEffect.presenter.rsvp.value = guest.rsvpStatus
      this@LoadGuestDetailsEffect.presenter.partySizeCounter.intValue = guest.partySize ?: 1
      this@LoadGuestDetailsEffect.presenter.name.value = guest.name
      this@LoadGuestDetailsEffect.presenter.contact.value = guest.name
      this@LoadGuestDetailsEffect.presenter.contactMethod.value = guest.contactMethod
      this@LoadGuestDetailsEffect.presenter.contactValue.value = guest.rsvpNote
    }
    // Runs after the snapshot, so the form receives the same formatted contact that was stored as
    // originalContact.
    presenter.contactForm.onValueChanged(contact)
  }
}
