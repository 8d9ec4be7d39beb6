package st.babyli.babylist.feature.menu.child.hostedevents.guests

/**
 * The filters of an event's guest list: every guest, the guests by their answer, those yet to
 * answer and those not yet invited (the counts the event's RSVP totals hold).
 */
enum class GuestFilter {
    All,
    Yes,
    Maybe,
    No,
    NoResponse,
    NotSent,
}
