/*
 * Shows the shower date screen inside a modal bottom sheet and passes its results to the overlay
 * navigator. Dismissing the sheet finishes the overlay with Dismiss, and pops from the hosted
 * screen are turned into results by NavEventHandler.
 */
package st.babyli.babylist.feature.menu.child.hostedevents.showerdate

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.slack.circuit.foundation.CircuitContent
import com.slack.circuit.overlay.Overlay
import com.slack.circuit.overlay.OverlayNavigator
import unnamed.AnalyticsEvents.EventLocation

internal data class ShowerDateBottomSheetOverlay(
  private val referringLocation: EventLocation,
  private val existingEvent: ShowerDateBottomSheetScreen.ExistingEvent?,
) : Overlay<ShowerDateBottomSheetScreen.NavEvent> {
  @OptIn(ExperimentalMaterial3Api::class)
  @Composable
  override fun Content(navigator: OverlayNavigator<ShowerDateBottomSheetScreen.NavEvent>) {
    ModalBottomSheet(
      onDismissRequest = { navigator.finish(ShowerDateBottomSheetScreen.NavEvent.Dismiss) },
      sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
      containerColor = Color.White,
    ) {
      CircuitContent(
        screen =
          ShowerDateBottomSheetScreen(
            referringLocation = referringLocation,
            existingEvent = existingEvent,
          ),
        onNavEvent = NavEventHandler(navigator),
      )
    }
  }
}
