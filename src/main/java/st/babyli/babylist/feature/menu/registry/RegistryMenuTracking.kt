package st.babyli.babylist.feature.menu.registry

import st.babyli.babylist.utility.EventTracker
import unnamed.AnalyticsEvents

// The registry menu's events (RegistryMenuClickHandler), sent through the tracking plan under
// their function names with the values the handler gives them.

fun trackVisibilityAndPrivacyPageScreenView(analytics: EventTracker) {
    analytics.avo.track("trackVisibilityAndPrivacyPageScreenView")
}

fun trackGiftTracker(analytics: EventTracker, location: AnalyticsEvents.EventLocation) {
    analytics.avo.track("trackGiftTracker", "eventLocation" to location)
}

fun trackTransferAndLinkClicked(analytics: EventTracker, location: AnalyticsEvents.EventLocation) {
    analytics.avo.track("trackTransferAndLinkClicked", "eventLocation" to location)
}

fun EventTracker.trackGuestViewClick(location: AnalyticsEvents.EventLocation) {
    avo.track("trackGuestViewClick", "eventLocation" to location)
}

fun EventTracker.trackCreateList(location: AnalyticsEvents.EventLocation, listType: AnalyticsEvents.ListType) {
    avo.track("trackCreateList", "eventLocation" to location, "listType" to listType)
}
