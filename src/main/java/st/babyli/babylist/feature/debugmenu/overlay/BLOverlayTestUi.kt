/*
 * Renders the debug overlay menu as four clickable text rows, each sending one OverlayEvent into
 * the state's event sink. The system back gesture sends OnBackPressed. The column is placed inside
 * OverlayContent together with state.overlayHostState, the host state the presenter created in
 * present().
 */
package st.babyli.babylist.feature.debugmenu.overlay

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import st.babyli.babylist.feature.debugmenu.overlay.BLOverlayTestScreen.OverlayEvent
import unnamed.OverlayContent

@Composable
fun BLOverlayTestUi(modifier: Modifier = Modifier, state: BLOverlayTestScreen.State) {
  // Intercepting back lets the presenter decide what it does, which is to pop the navigator.
  BackHandler {
    state.eventSink(OverlayEvent.OnBackPressed)
  }
  OverlayContent(state.overlayHostState, content = {
    Column(modifier = modifier) {
      BasicText(
        text = "Show alert",
        modifier = Modifier.clickable { state.eventSink(OverlayEvent.ShowAlert) },
      )
      BasicText(
        text = "Show bottom sheet",
        modifier = Modifier.clickable { state.eventSink(OverlayEvent.ShowBasicBottomSheet) },
      )
      BasicText(
        text = "Show complex bottom sheet",
        modifier = Modifier.clickable { state.eventSink(OverlayEvent.ShowComplexOverlay) },
      )
      // The presenter maps this event to Unit, so tapping this row currently has no visible
      // effect.
      BasicText(
        text = "Show queueing overlays",
        modifier = Modifier.clickable { state.eventSink(OverlayEvent.ShowQueueingOverlays) },
      )
    }
  })
}
