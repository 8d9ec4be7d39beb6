/*
 * Maps navigation events to destinations launched through the sink's analytics object, passing
 * null as the second argument each time.
 */
package st.babyli.babylist.feature.gifttracker

import unnamed.BrowserDestination
import unnamed.EventPayload
import unnamed.RegistryRoute

class NavigationEventHandler(
    private val sink: GiftTrackerEventSink,
) : (NavigationEvent) -> Unit {
    override fun invoke(event: NavigationEvent) {
        val navigator = sink.analytics
        when (event) {
            NavigationEvent.ClickRegistry -> {
                navigator.launchDestination(RegistryRoute.HomeScreen(false), null)
            }

            is NavigationEvent.ClickShipments -> {
                // Shipments open as a standard browser destination that wraps a gift tracker
                // deeplink target with no extra data.
                navigator.launchDestination(
                    BrowserDestination.Standard(
                        EventPayload.DeeplinkTarget(EventPayload.DeeplinkTarget.DeeplinkEntry.GiftTracker, null),
                    ),
                    null,
                )
            }
        }
    }
}
