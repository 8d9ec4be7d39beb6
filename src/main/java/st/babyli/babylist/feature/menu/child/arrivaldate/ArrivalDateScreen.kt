/*
 * Defines the parcelable arrival-date screen key, which carries only the analytics event location.
 * Its State pairs that location with the menu-child state and the embedded edit-arrival-date sheet
 * state. The internal constructor keeps State construction inside this module.
 */
package st.babyli.babylist.feature.menu.child.arrivaldate

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import st.babyli.babylist.feature.registry.editarrivaldate.EditArrivalDateBottomSheetScreen
import unnamed.AnalyticsEvents.EventLocation
import unnamed.HasEventLocation
import unnamed.MenuState
import com.slack.circuit.runtime.screen.Screen

@Parcelize
data class ArrivalDateScreen(
  val eventLocation: EventLocation,
) : Screen, Parcelable {

  data class State internal constructor(
    override val eventLocation: EventLocation,
    val menuChildState: MenuState,
    val editArrivalScreenState: EditArrivalDateBottomSheetScreen.State,
  ) : HasEventLocation
}
