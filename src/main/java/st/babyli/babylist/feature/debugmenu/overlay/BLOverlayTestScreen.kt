package st.babyli.babylist.feature.debugmenu.overlay

import androidx.compose.runtime.Stable
import kotlinx.parcelize.Parcelize
import unnamed.DefaultEventSink
import unnamed.OverlayHostState
import unnamed.Screen
import unnamed.UiEvent
import unnamed.UiState

@Parcelize @Stable
data object BLOverlayTestScreen : Screen {
  /**
   * Events sent through eventSink. Unlike the other test screens' events, these are UiEvents, not
   * NavEventMarkers.
   */
  sealed interface OverlayEvent : UiEvent {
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
  ) : UiState {
    /**
     * The no-arg constructor pairs a fresh OverlayHostState with a DefaultEventSink.
     */
    constructor() : this(OverlayHostState(), DefaultEventSink())
  }
}
