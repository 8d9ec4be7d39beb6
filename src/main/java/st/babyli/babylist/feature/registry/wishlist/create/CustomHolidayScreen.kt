/*
 * Declares a parcelable Circuit screen for entering a custom holiday name, keyed by the analytics
 * location. Its state carries the typed name, a nullable error message and an eventSink that
 * receives name updates, next clicks and back events.
 */
package st.babyli.babylist.feature.registry.wishlist.create

import kotlinx.parcelize.Parcelize
import unnamed.AnalyticsEvents.EventLocation
import com.slack.circuit.runtime.CircuitUiEvent
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.CircuitUiState

@Parcelize
data class CustomHolidayScreen(
  val location: EventLocation,
) : Screen {
  /**
   * Because Event extends CircuitUiEvent, every event can be passed where a navigation target is
   * expected.
   */
  sealed interface Event : CircuitUiEvent {
    data object NextClicked : Event

    data class HolidayNameUpdated(val name: String) : Event

    data object GoBack : Event
  }

  data class State(
    val holidayName: String,
    val holidayNameError: String?,
    val eventSink: (Event) -> Unit,
  ) : CircuitUiState {
    override fun toString(): String = "State(holidayName=$holidayName, holidayNameError=$holidayNameError, eventSink=$eventSink)"
  }
}
