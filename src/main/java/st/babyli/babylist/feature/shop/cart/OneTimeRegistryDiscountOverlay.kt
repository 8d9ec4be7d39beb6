package st.babyli.babylist.feature.shop.cart

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import com.slack.circuit.overlay.OverlayNavigator
import com.slack.circuit.overlay.Overlay

/**
 * A data object is a single shared instance, so every showing of this overlay is equal.
 */
data object OneTimeRegistryDiscountOverlay : Overlay<OneTimeRegistryDiscountOverlay.OneTimeRegistryDiscountEvent> {


  // Events for the one-time registry discount modal
  sealed interface OneTimeRegistryDiscountEvent {
    /** User selected checkout */
    data object Checkout : OneTimeRegistryDiscountEvent

    /** User selected to deactivate one-time discount and checkout */
    data object DeactivateAndCheckout : OneTimeRegistryDiscountEvent

    /** User dismissed the modal */
    data object Dismiss : OneTimeRegistryDiscountEvent
  }

  /**
   * Overlay content for the one-time registry discount modal
   */
  @OptIn(ExperimentalMaterial3Api::class)
  @Composable
  override fun Content(navigator: OverlayNavigator<OneTimeRegistryDiscountEvent>) {
    // Every event, Dismiss included, is passed to finish as the overlay's result.
    OneTimeRegistryDiscountOverlayContent(eventSink = { navigator.finish(it) })
  }
}
