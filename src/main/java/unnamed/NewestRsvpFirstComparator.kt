/*
 * Orders guests by RSVP time, newest first; guests without one sort last.
 */
package unnamed

import java.util.Comparator

import st.babyli.babylist.model.hostedevents.EventGuest

class NewestRsvpFirstComparator<T> : Comparator<EventGuest> {
    override fun compare(a: EventGuest, b: EventGuest): Int {
        return compareValues(b.rsvpCreatedAt, a.rsvpCreatedAt)
    }
}
