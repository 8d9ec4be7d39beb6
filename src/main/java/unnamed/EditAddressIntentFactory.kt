/*
 * Wraps an event location as a deep-link navigation destination whose intent opens the menu
 * activity on the edit-address screen, with equality and hashing based on the location alone.
 */
package unnamed

import android.content.Context
import android.content.Intent
import st.babyli.babylist.feature.menu.MenuActivity
import st.babyli.babylist.feature.menu.child.editaddress.EditAddressScreen

/**
 * Destination that opens the edit-address screen for [eventLocation].
 */
public class EditAddressIntentFactory(public val eventLocation: AnalyticsEvents.EventLocation) :
  DeeplinkNavigator.NavigationDestination {

  override fun createIntent(context: Context): Intent {
    return MenuActivity.Launcher.createIntent(context, EditAddressScreen(eventLocation))
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is EditAddressIntentFactory) return false
    // Locations compare by reference, so two factories are equal only when they hold the very same
    // location instance.
    return eventLocation === other.eventLocation
  }

  override fun hashCode(): Int = eventLocation.hashCode()

  override fun toString(): String = "ShippingAddress(eventLocation=$eventLocation)"
}
