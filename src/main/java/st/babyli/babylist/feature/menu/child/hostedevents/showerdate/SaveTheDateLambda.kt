/*
 * Wraps one button press on the save-the-date sheet: invoking it hides the sheet and then finishes
 * the overlay with the stored action.
 */
package st.babyli.babylist.feature.menu.child.hostedevents.showerdate

import com.slack.circuit.overlay.OverlayNavigator as ConsumerAdapter
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState as GuestsViewModel

@OptIn(ExperimentalMaterial3Api::class)
class SaveTheDateLambda(
  private val sheetState: GuestsViewModel,
  private val onAction: ConsumerAdapter<ShowerSaveTheDateCreatedOverlay.OverlayAction>,
  private val action: ShowerSaveTheDateCreatedOverlay.OverlayAction
) {
  suspend operator fun invoke() {
    // hide() suspends until the sheet is hidden, so finish runs only after that.
    sheetState.hide()
    onAction.finish(action)
  }
}
