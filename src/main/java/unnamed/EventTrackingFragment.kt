package unnamed

import android.os.Build
import android.os.Bundle
import android.view.View
import st.babyli.babylist.utility.EventTracker

abstract class EventTrackingFragment : BaseFragment() {

  lateinit var eventTracker: EventTracker

  /**
   * The [Analytics2.EventLocation2] passed in the fragment arguments, or
   * [Analytics2.EventLocation2.SETTINGS] when none is given.
   */
  lateinit var eventLocation: Analytics2.EventLocation2


  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    eventLocation = arguments?.let { bundle ->
      if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        bundle.getSerializable(
          "event_location",
          Analytics2.EventLocation2::class.java,
        )
      } else {
        bundle.getSerializable("event_location") as? Analytics2.EventLocation2
      }
    } ?: Analytics2.EventLocation2.SETTINGS
  }
}
