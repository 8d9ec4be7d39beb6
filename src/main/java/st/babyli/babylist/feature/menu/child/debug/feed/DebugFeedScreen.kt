/*
 * Declares the debug feed screen key together with the UI state and events that DebugFeedPresenter
 * produces and handles. The presenter fills every field of State, and the view sends user actions
 * back through eventSink.
 */
package st.babyli.babylist.feature.menu.child.debug.feed

import kotlinx.parcelize.Parcelize
import com.slack.circuit.runtime.CircuitUiEvent
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.CircuitUiState

@Parcelize
data object DebugFeedScreen : Screen {
  /**
   * The default eventSink ignores every event, so a State built with defaults is inert.
   */
  data class State(
    val isLoading: Boolean = false,
    val currentFeedSessionId: String = "",
    val isFeedSessionOverridden: Boolean = false,
    val overrideFeedSessionId: String? = null,
    val allFeedItemTypesEnabled: Boolean = false,
    val feedWBWEnabled: Boolean = false,
    val eventSink: (DebugFeedEvent) -> Unit = {},
  ) : CircuitUiState

  sealed interface DebugFeedEvent : CircuitUiEvent {
    data object OnFeedWBWToggled : DebugFeedEvent
    data object ResetFeedSessionOverrides : DebugFeedEvent
    data object OnViewFeedSessionOverlay : DebugFeedEvent
    data object OnViewAllFeedItemTypesToggled : DebugFeedEvent
    data class OnCopyToClipboard(val text: String) : DebugFeedEvent
  }
}
