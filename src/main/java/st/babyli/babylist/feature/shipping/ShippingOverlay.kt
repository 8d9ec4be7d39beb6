/*
 * Shows the shipping information bottom sheet as a Circuit overlay. Content creates a presenter
 * from the factory, reads the presenter's state on each composition, and passes that state, the
 * sheet state and one dismiss callback to ShippingOverlayContent. Dismissing first animates the
 * sheet closed, and only after that finishes the overlay with Unit.
 */
package st.babyli.babylist.feature.shipping

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.launch
import com.slack.circuit.overlay.OverlayHost
import com.slack.circuit.overlay.OverlayNavigator
import com.slack.circuit.overlay.Overlay

class ShippingOverlay(
  private val screen: ShippingOverlayScreen,
  private val presenterFactory: ShippingOverlayPresenter.Factory,
) : Overlay<Unit> {
  @OptIn(ExperimentalMaterial3Api::class)
  @Composable override fun Content(
    navigator: OverlayNavigator<Unit>,
  ) {
    // skipPartiallyExpanded makes the sheet open fully and hide straight away, with no half-open
    // step.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()
    // remember keeps one presenter across recompositions; without it each recomposition would
    // build a new presenter from the factory.
    val presenter = remember { presenterFactory.create(screen) }
    val state = presenter.present()
    ShippingOverlayContent(
      state = state,
      // Hide the sheet before closing the overlay.
      onDismiss = { scope.launch { sheetState.hide() }.invokeOnCompletion { navigator.finish(Unit) } },
      sheetState = sheetState,
    )
  }
  interface Factory {
    fun create(screen: ShippingOverlayScreen): ShippingOverlay
  }
}
