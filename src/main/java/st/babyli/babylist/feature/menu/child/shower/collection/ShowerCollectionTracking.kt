package st.babyli.babylist.feature.menu.child.shower.collection

import st.babyli.babylist.model.hostedevents.HostedEvent
import st.babyli.babylist.utility.EventTracker

/** The list of hosted events was shown (written from the presenter's call), with the events. */
internal fun EventTracker.trackHostedEventsViewed(events: List<HostedEvent>) {
    avo.track("trackHostedEventsViewed", "events" to events)
}
