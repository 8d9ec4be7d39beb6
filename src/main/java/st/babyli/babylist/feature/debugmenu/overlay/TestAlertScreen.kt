/*
 * Describes a test alert screen that shows text and reports how it was closed.
 */
package st.babyli.babylist.feature.debugmenu.overlay

import androidx.compose.runtime.Stable
import kotlinx.parcelize.Parcelize
import com.slack.circuit.runtime.screen.PopResult
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.CircuitUiState

@Parcelize
data class TestAlertScreen(val text: String) : Screen {
  /**
   * AlertEvent is what the alert UI sends through resultSink; AlertResult, with Dismissed rather
   * than Dismiss, is the separate type handed back to the caller.
   */
  sealed interface AlertEvent : PopResult {
    @Parcelize data class Text(val text: String) : AlertEvent
    @Parcelize data object Dismiss : AlertEvent
  }

  /** What the alert closes with, handed to the screen that showed it. */
  sealed interface AlertResult : PopResult {
    @Parcelize data class Text(val text: String) : AlertResult
    @Parcelize data object Dismissed : AlertResult
  }

  /**
   * State pairs the text to show with the sink that receives the user's choice.
   */
  @Stable
  data class State(val text: String, val resultSink: (AlertEvent) -> Unit) : CircuitUiState
}
