/*
 * Closes the offers sheet. It first suspends until the sheet's hide animation ends, and only then
 * finishes the overlay with Dismiss.
 */
package st.babyli.babylist.feature.registry.offers

import com.slack.circuit.overlay.OverlayNavigator as ConsumerAdapter
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
class OffersOverlayEffect(
  private val source: SheetState,
  private val onAction: ConsumerAdapter<OffersEvent>,
) {
  suspend operator fun invoke() {
    source.hide()
    onAction.finish(OffersEvent.Dismiss)
  }
}
