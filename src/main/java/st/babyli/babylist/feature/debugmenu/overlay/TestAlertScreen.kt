package st.babyli.babylist.feature.debugmenu.overlay

import androidx.compose.runtime.Stable
import kotlinx.parcelize.Parcelize
import unnamed.NavEventMarker
import unnamed.Screen
import unnamed.UiState

@Parcelize
data class TestAlertScreen(val text: String) : Screen {
  /**
   * Values handed to resultSink. Text carries a string back and Dismiss carries nothing.
   */
  sealed interface AlertEvent : NavEventMarker {
    @Parcelize data class Text(val text: String) : AlertEvent
    @Parcelize data object Dismiss : AlertEvent
  }

  /** What the alert closes with, handed to the screen that showed it. */
  sealed interface AlertResult : NavEventMarker {
    @Parcelize data class Text(val text: String) : AlertResult
    @Parcelize data object Dismissed : AlertResult
  }

  @Stable
  data class State(val text: String, val resultSink: (AlertEvent) -> Unit) : UiState
}
