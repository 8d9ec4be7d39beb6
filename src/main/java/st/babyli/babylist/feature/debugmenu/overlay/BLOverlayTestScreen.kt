/*
 * Defines the debug-menu screen for trying out overlays: the events its UI can send and the state
 * it renders.
 */
package st.babyli.babylist.feature.debugmenu.overlay

import androidx.compose.runtime.Stable
import kotlinx.parcelize.Parcelize
import unnamed.DefaultEventSink
import unnamed.OverlayHostState
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.CircuitUiEvent
import com.slack.circuit.runtime.CircuitUiState

@Parcelize @Stable
data object BLOverlayTestScreen : Screen {
  /**
   * Each event asks for one kind of overlay demo, or for back navigation, and is delivered through
   * State.eventSink.
   */
  sealed interface OverlayEvent : CircuitUiEvent {
    data object ShowBasicBottomSheet : OverlayEvent
    data object ShowComplexOverlay : OverlayEvent
    data object ShowAlert : OverlayEvent
    data object ShowQueueingOverlays : OverlayEvent
    data object OnBackPressed : OverlayEvent
  }

  @Stable
  data class State(
    val overlayHostState: OverlayHostState,
    val eventSink: (OverlayEvent) -> Unit,
  ) : CircuitUiState {
    /**
     * The no-argument constructor builds a fresh OverlayHostState with a DefaultEventSink, so a
     * State can be made without supplying a sink.
     */
    constructor() : this(OverlayHostState(), DefaultEventSink())
  }
}
