/*
 * A deeplink destination that opens MenuActivity on the arrival date screen and passes the
 * analytics event location through to that screen.
 */
package unnamed

import android.content.Context
import android.content.Intent
import st.babyli.babylist.feature.menu.MenuActivity
import st.babyli.babylist.feature.menu.child.arrivaldate.ArrivalDateScreen

data class EditArrivalDateIntentFactory(
    val eventLocation: AnalyticsEvents.EventLocation
) : DeeplinkNavigator.NavigationDestination {

    override fun createIntent(context: Context): Intent {
        return MenuActivity.Launcher.createIntent(context = context, screen = ArrivalDateScreen(eventLocation))
    }

    /**
     * This override replaces the data class default, so the text reads EditArrivalDate instead of
     * the class name.
     */
    override fun toString(): String {
        return "EditArrivalDate(eventLocation=$eventLocation)"
    }
}
