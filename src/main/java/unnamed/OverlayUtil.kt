package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import st.babyli.babylist.utility.overlay.RootOverlayScreen
import com.slack.circuit.runtime.screen.PopResult

class OverlayUtil {
  /** The host of the presenter's overlays while its composition lives. */
  @JvmField
  var hostState: OverlayHostState? = null

  /**
   * The host of [overlayScope]'s overlays: a stack rooted at [RootOverlayScreen], its navigator,
   * and [onResult] as the handler of every result an overlay closes with. Remembered per scope:
   * a new scope gets a new host.
   */
  @Composable
  fun rememberOverlayHostState(
    overlayScope: Any,
    onResult: (PopResult) -> Unit,
  ): State<OverlayHostState> {
    val currentOnResult by rememberUpdatedState(onResult)
    val state = remember(overlayScope) {
      overlayLogger.debug("rememberOverlayHostState - init remembered host")
      val backstack = Backstack(RootOverlayScreen)
      val handler = OverlayHostState.ResultHandler(PopResult::class) { result -> currentOnResult(result) }
      mutableStateOf(OverlayHostState(backstack, OverlayNavigator(backstack), listOf(handler)))
    }
    // Keyed on the overlay scope: a new scope disposes the previous effect and runs it again.
    DisposableEffect(overlayScope, state.value) {
      hostState = state.value
      onDispose { hostState = null }
    }
    return state
  }
}
