/*
 * Runs the given vbf action and then closes the remove-guest confirmation overlay.
 */
package st.babyli.babylist.feature.menu.child.hostedevents.guests

import com.slack.circuit.overlay.OverlayNavigator as ConsumerAdapter
import unnamed.vbf

class SaveGuestsAndCloseEffect(
  private val action: vbf,
  private val navigator: ConsumerAdapter<RemoveGuestConfirmationOverlayEvent>,
) {
  suspend fun run() {
    action.c()
    // The overlay finishes with Dismiss only after c returns, so it stays open while the action
    // suspends.
    navigator.finish(RemoveGuestConfirmationOverlayEvent.Dismiss)
  }
}
