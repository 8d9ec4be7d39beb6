package st.babyli.babylist.feature.menu.child.hostedevents.showerdate

import com.slack.circuit.overlay.OverlayNavigator as ConsumerAdapter
import unnamed.GuestsViewModel

class SaveTheDateLambda(
  private val sheetState: GuestsViewModel,
  private val onAction: ConsumerAdapter<ShowerSaveTheDateCreatedOverlay.OverlayAction>,
  private val action: ShowerSaveTheDateCreatedOverlay.OverlayAction
) {
  /**
   * The sheet finishes hiding before the action is passed on, since hide() suspends.
   */
  suspend operator fun invoke() {
    sheetState.hide()
    onAction.finish(action)
  }
}
