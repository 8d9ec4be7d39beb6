/*
 * Describes a nested test bottom sheet that can open further overlays and start Circuit or
 * activity navigation from inside itself. Its UI sends Navigation requests through eventSink, and
 * the sheet closes with a Result2.
 */
package st.babyli.babylist.feature.debugmenu.overlay

import androidx.compose.runtime.Stable
import kotlinx.parcelize.Parcelize
import unnamed.BottomSheetState
import com.slack.circuit.runtime.screen.PopResult
import unnamed.OverlayHostState
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.CircuitUiState

@Parcelize
data class TestComplexBottomSheetScreen(val text: String): Screen {
  /**
   * Navigation is neither parcelable nor a PopResult. It travels only through eventSink.
   */
  sealed interface Navigation {
    data object ShowComplexBottomSheet: Navigation
    data object ShowAlert: Navigation
    /**
     * Only the two plain navigate cases carry a keepOpen flag; ActivityNavigateForResult has none.
     */
    data class CircuitNavigate(val keepOpen: Boolean) : Navigation
    data class ActivityNavigate(val keepOpen: Boolean) : Navigation
    data object ActivityNavigateForResult : Navigation
  }
  /**
   * State holds its own OverlayHostState alongside the sheet state, so overlays requested from the
   * sheet have a host.
   */
  @Stable
  data class State(
    val text: String,
    val bottomSheet: BottomSheetState,
    val overlayHostState: OverlayHostState,
    val eventSink: (Navigation) -> Unit,
  ) : CircuitUiState
  /**
   * GoTo carries a target Screen; as a Circuit Screen it is parcelable, so it can sit inside this
   * parcelable result.
   */
  sealed interface Result2: PopResult {
    @Parcelize data object Dismiss: Result2
    @Parcelize data class GoTo(val screen: Screen): Result2
  }
}
