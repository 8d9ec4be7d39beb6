package st.babyli.babylist.feature.menu.child.hostedevents.guests

import android.content.Context
import android.content.Intent
import android.net.Uri
import st.babyli.babylist.model.hostedevents.EventGuest
import st.babyli.babylist.utility.EventTracker
import unnamed.AnalyticsEvents
import unnamed.DeeplinkNavigator

/** A guest's RSVP as the analytics plan names it; no answer is NONE. */
fun toAnalyticsRsvpStatus(status: EventGuest.RsvpStatus?): AnalyticsEvents.RsvpStatus = when (status) {
    EventGuest.RsvpStatus.YES -> AnalyticsEvents.RsvpStatus.YES
    EventGuest.RsvpStatus.NO -> AnalyticsEvents.RsvpStatus.NO
    EventGuest.RsvpStatus.MAYBE -> AnalyticsEvents.RsvpStatus.MAYBE
    null -> AnalyticsEvents.RsvpStatus.NONE
}

/** The guest details screen was shown, with the guest's loaded party size and answer. */
fun EventTracker.trackGuestDetailsViewed(
    eventLocation: AnalyticsEvents.EventLocation,
    eventId: String,
    guestId: String,
    guestsInParty: Int,
    rsvpStatus: AnalyticsEvents.RsvpStatus,
) = EventTracker.runTracking {
    avo.track(
        "trackGuestDetailsViewed",
        "eventLocation" to eventLocation, "eventId" to eventId, "guestId" to guestId,
        "guestsInParty" to guestsInParty, "rsvpStatus" to rsvpStatus,
    )
}

/** A guest's details were saved; [changes] names the fields that changed. */
fun EventTracker.trackGuestEdited(eventId: String, guestId: String, changes: List<String>) = EventTracker.runTracking {
    avo.track("trackGuestEdited", "eventId" to eventId, "guestId" to guestId, "changes" to changes)
}

/** A guest was removed from the event. */
fun EventTracker.trackGuestRemoved(
    eventId: String,
    guestId: String,
    guestsInParty: Int,
    rsvpStatus: AnalyticsEvents.RsvpStatus,
) = EventTracker.runTracking {
    avo.track(
        "trackGuestRemoved",
        "eventId" to eventId, "guestId" to guestId, "guestsInParty" to guestsInParty, "rsvpStatus" to rsvpStatus,
    )
}

/** The mail app, with a message to the guest's address. */
class EmailGuest(private val email: String) : DeeplinkNavigator.NavigationDestination {
    override fun createIntent(context: Context): Intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$email"))
}
