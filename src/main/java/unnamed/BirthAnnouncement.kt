/*
 * Deeplink destination that opens the menu activity showing the birth announcement screen. It
 * passes the event location on to that screen.
 */
package unnamed

import android.content.Context
import android.content.Intent
import st.babyli.babylist.feature.birthannouncement.BirthAnnouncementScreen
import st.babyli.babylist.feature.menu.MenuActivity

data class BirthAnnouncement(
    val eventLocation: AnalyticsEvents.EventLocation,
) : DeeplinkNavigator.NavigationDestination {
    override fun createIntent(context: Context): Intent =
        MenuActivity.Launcher.createIntent(context, BirthAnnouncementScreen(eventLocation))
}
