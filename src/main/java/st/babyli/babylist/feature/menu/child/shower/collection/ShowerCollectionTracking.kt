package st.babyli.babylist.feature.menu.child.shower.collection

import st.babyli.babylist.model.hostedevents.HostedEvent
import st.babyli.babylist.utility.EventTracker
import unnamed.AnalyticsEvents

/** The list of hosted events was shown (written from the presenter's call): how many there are. */
internal fun EventTracker.trackHostedEventsViewed(events: List<HostedEvent>) {
    avo.track("trackHostedEventsViewed", "eventLocation" to AnalyticsEvents.EventLocation.EVENT_LIST, "eventCount" to events.size)
}
