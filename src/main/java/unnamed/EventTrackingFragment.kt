/*
 * Base fragment that reads an event location from its arguments each time its view is created, so
 * subclasses can use it afterwards. eventTracker is a lateinit that this class never assigns.
 */
package unnamed

import android.os.Build
import android.os.Bundle
import android.view.View
import st.babyli.babylist.utility.EventTracker

abstract class EventTrackingFragment : HookedNavFragment() {

  lateinit var eventTracker: EventTracker

  /**
   * The [AnalyticsEvents.EventLocation] passed in the fragment arguments, or
   * [AnalyticsEvents.EventLocation.SETTINGS] when none is given.
   */
  lateinit var eventLocation: AnalyticsEvents.EventLocation


  /**
   * eventLocation is only set here, so reading it before onViewCreated throws
   * UninitializedPropertyAccessException.
   */
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    eventLocation = arguments?.let { bundle ->
      if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        bundle.getSerializable(
          "event_location",
          AnalyticsEvents.EventLocation::class.java,
        )
      } else {
        bundle.getSerializable("event_location") as? AnalyticsEvents.EventLocation
      }
    } ?: AnalyticsEvents.EventLocation.SETTINGS
  }
}
