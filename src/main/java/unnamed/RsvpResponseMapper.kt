package unnamed

import st.babyli.babylist.model.hostedevents.EventGuest

/** Maps a guest's [EventGuest.RsvpStatus] to [AnalyticsEvents.RsvpStatus]; a missing status maps to NONE. */
fun toRsvpResponse(status: EventGuest.RsvpStatus?): AnalyticsEvents.RsvpStatus = when (status) {
    EventGuest.RsvpStatus.YES -> AnalyticsEvents.RsvpStatus.YES
    EventGuest.RsvpStatus.NO -> AnalyticsEvents.RsvpStatus.NO
    EventGuest.RsvpStatus.MAYBE -> AnalyticsEvents.RsvpStatus.MAYBE
    // The null branch keeps this when exhaustive without an else, so a new status constant fails
    // compilation until it is mapped.
    null -> AnalyticsEvents.RsvpStatus.NONE
}
