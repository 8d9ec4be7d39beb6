package st.babyli.babylist.feature.debugmenu.overlay

import androidx.compose.runtime.Stable
import kotlinx.parcelize.Parcelize
import unnamed.BottomSheetState
import unnamed.NavEventMarker
import unnamed.OverlayHostState
import unnamed.Screen
import unnamed.UiState

@Parcelize
data class TestComplexBottomSheetScreen(val text: String): Screen {
  /**
   * Navigation is neither parcelable nor a NavEventMarker. It travels only through eventSink.
   */
  sealed interface Navigation {
    data object ShowComplexBottomSheet: Navigation
    data object ShowAlert: Navigation
    data class CircuitNavigate(val keepOpen: Boolean) : Navigation
    data class ActivityNavigate(val keepOpen: Boolean) : Navigation
    data object ActivityNavigateForResult : Navigation
  }
  @Stable
  data class State(
    val text: String,
    val bottomSheet: BottomSheetState,
    val overlayHostState: OverlayHostState,
    val eventSink: (Navigation) -> Unit,
  ) : UiState
  /**
   * GoTo holds a Screen, so parceling it depends on that screen being parcelable too.
   */
  sealed interface Result2: NavEventMarker {
    @Parcelize data object Dismiss: Result2
    @Parcelize data class GoTo(val screen: Screen): Result2
  }
}
