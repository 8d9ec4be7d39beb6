/*
 * Declares the resume emails screen, which carries the journey's ResumeRegistryData and an
 * EventLocation, along with the State and Event types the presenter and UI exchange.
 */
package st.babyli.babylist.feature.registry.pauseresume.resume.emails

import androidx.compose.runtime.Stable
import kotlinx.parcelize.Parcelize
import unnamed.AnalyticsEvents.EventLocation
import com.slack.circuit.runtime.CircuitUiEvent
import com.slack.circuit.runtime.CircuitUiState
import unnamed.ResumeRegistryData
import com.slack.circuit.runtime.screen.Screen

@Parcelize
data class ResumeEmailsScreen(
  val resumeRegistryData: ResumeRegistryData,
  val from: EventLocation,
) : Screen {

  /**
   * A snapshot for one render. The flags mirror the presenter's state, and eventSink is the only
   * way the UI reports user actions.
   */
  @Stable
  data class State(
    val subscribeToEmails: Boolean,
    val subscribeToPush: Boolean,
    val showPushDisabledDialog: Boolean,
    val isLoading: Boolean,
    val eventSink: (Event) -> Unit,
  ) : CircuitUiState

  /**
   * Every event is a payload-free singleton, and the presenter reads any needed values from its
   * own state.
   */
  sealed interface Event : CircuitUiEvent {
    data object ToggleEmailSubscription : Event
    data object TogglePushSubscription : Event
    data object PushDisabledDialogIgnored : Event
    data object OpenSystemSettings : Event
    data object ResumeRegistry : Event
    data object GoBack : Event
  }
}
