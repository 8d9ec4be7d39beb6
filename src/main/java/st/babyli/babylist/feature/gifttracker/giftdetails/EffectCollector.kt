/*
 * Each overlay request from the screen is shown through the Circuit overlay host, and the
 * coroutine waits until that overlay finishes. Only the delete confirmation's result is read; the
 * other two results are dropped.
 */
package st.babyli.babylist.feature.gifttracker.giftdetails

import com.slack.circuit.overlay.OverlayHost
import kotlinx.coroutines.flow.FlowCollector
import st.babyli.babylist.feature.gifttracker.deletegiftconfirmation.DeleteGiftConfirmationOverlay

// Shows the overlays requested by the screen and reports a confirmed deletion back as an event
class GiftDetailsEffectCollector(
  private val overlayHost: OverlayHost,
  private val content: GiftDetailsScreen.State.GiftContent,
) : FlowCollector<GiftDetailsScreen.Overlay> {
  override suspend fun emit(value: GiftDetailsScreen.Overlay) {
    when (val effect = value) {
      is GiftDetailsScreen.Overlay.ShowGiftGiverBottomSheet -> {
        overlayHost.show(effect.result)
      }
      is GiftDetailsScreen.Overlay.ShowGiftDetailsOverlay -> {
        overlayHost.show(effect.result)
      }
      is GiftDetailsScreen.Overlay.ShowDeleteGiftConfirmation -> {
        // Show suspends until the user closes the confirmation, so nothing is sent to the screen
        // before a choice is made. Dismiss does nothing.
        when (val result = overlayHost.show(effect.result)) {
          is DeleteGiftConfirmationOverlay.Result.Dismiss -> Unit
          is DeleteGiftConfirmationOverlay.Result.Delete -> {
            // The overlay's successMessage is passed through as giftName to the screen's event
            // handler.
            content.onEvent(
              GiftDetailsScreen.Event.OnConfirmDeleteGift(
                giftName = result.successMessage,
              ),
            )
          }
        }
      }
    }
  }
}
