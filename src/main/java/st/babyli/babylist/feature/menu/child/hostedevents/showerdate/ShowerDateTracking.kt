package st.babyli.babylist.feature.menu.child.hostedevents.showerdate

import st.babyli.babylist.utility.EventTracker
import unnamed.AnalyticsEvents

/** The registry's settings were changed from the shower-date sheet (the "no shower" answer). */
internal fun EventTracker.registrySettingsUpdate(location: AnalyticsEvents.EventLocation) {
    avo.track("trackRegistrySettingsUpdate", "eventLocation" to location, "setting" to "havingShower")
}

/** The choice made on the "save the date created" sheet, for the shower just saved. */
internal fun EventTracker.setInviteCreatedEventTracking(
    location: AnalyticsEvents.EventLocation,
    action: String,
    showerId: String,
) {
    avo.track("trackSaveTheDateCreated", "eventLocation" to location, "action" to action, "eventId" to showerId)
}
