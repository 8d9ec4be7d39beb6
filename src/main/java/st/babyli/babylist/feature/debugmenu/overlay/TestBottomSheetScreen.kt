package st.babyli.babylist.feature.debugmenu.overlay

import androidx.compose.runtime.Stable
import kotlinx.parcelize.Parcelize
import unnamed.BottomSheetState
import unnamed.NavEventMarker
import unnamed.Screen
import unnamed.UiState

@Parcelize
data class TestBottomSheetScreen(val text: String) : Screen {
  /**
   * Both events are parcelable NavEventMarkers with no payload.
   */
  sealed interface BottomSheetEvent : NavEventMarker {
    @Parcelize data object ShowAlert : BottomSheetEvent
    @Parcelize data object Dismiss : BottomSheetEvent
  }

  /** What the sheet closes with, handed to the screen that showed it. */
  sealed interface Result : NavEventMarker {
    @Parcelize data object Dismissed : Result
  }

  /**
   * Unlike the other test states, this one holds no sink, only text and bottomSheet.
   */
  @Stable
  data class State(
    val text: String,
    val bottomSheet: BottomSheetState,
  ) : UiState
}
