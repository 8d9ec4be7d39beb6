/*
 * Describes a test bottom sheet screen that shows text and can ask to show an alert or to be
 * dismissed.
 */
package st.babyli.babylist.feature.debugmenu.overlay

import androidx.compose.runtime.Stable
import kotlinx.parcelize.Parcelize
import unnamed.BottomSheetState
import com.slack.circuit.runtime.screen.PopResult
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.CircuitUiState

@Parcelize
data class TestBottomSheetScreen(val text: String) : Screen {
  /**
   * These events are parcelable PopResults, unlike the Result type below, whose only case is
   * Dismissed.
   */
  sealed interface BottomSheetEvent : PopResult {
    @Parcelize data object ShowAlert : BottomSheetEvent
    @Parcelize data object Dismiss : BottomSheetEvent
  }

  /** What the sheet closes with, handed to the screen that showed it. */
  sealed interface Result : PopResult {
    @Parcelize data object Dismissed : Result
  }

  /**
   * The sheet's BottomSheetState travels in State together with the text it displays.
   */
  @Stable
  data class State(
    val text: String,
    val bottomSheet: BottomSheetState,
  ) : CircuitUiState
}
