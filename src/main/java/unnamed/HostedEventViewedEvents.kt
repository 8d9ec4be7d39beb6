package unnamed

import st.babyli.babylist.utility.EventTracker

// A hosted event's create and edit forms viewed (EventTracker.runTracking): the tracking plan names
// neither, so each sends an event under its own class name with the values it was given.

class CreateEventViewedEvent(
    private val tracker: EventTracker,
    private val source: AnalyticsEvents.EventLocation,
) : () -> Unit {
    override fun invoke() {
        tracker.avo.track("CreateEventViewedEvent", "source" to source)
    }
}

class EditEventViewedEvent(
    private val source: AnalyticsEvents.EventLocation,
    private val eventId: String,
    private val tracker: EventTracker,
) : () -> Unit {
    override fun invoke() {
        tracker.avo.track("EditEventViewedEvent", "source" to source, "eventId" to eventId)
    }
}
