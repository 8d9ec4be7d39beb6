/*
 * A Circuit overlay for marking a reservation as purchased. It builds its presenter from the
 * injected factory, using the assisted screen and the navigator the overlay receives. It then
 * renders that presenter's State as the bottom-sheet content. The overlay finishes with one of two
 * Actions, Dismiss or Purchased.
 */
package st.babyli.babylist.feature.registry.regitemdetails.markaspurchased

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.slack.circuit.overlay.Overlay
import com.slack.circuit.overlay.OverlayNavigator
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

class PurchaseReservationDialogContent
@AssistedInject
internal constructor(
    @Assisted private val screen: PurchaseReservationOverlayScreen,
    private val factory: PurchaseReservationOverlayPresenter.Factory,
) : Overlay<PurchaseReservationDialogContent.Action> {
  sealed interface Action {

    data object Dismiss : Action

    data object Purchased : Action
  }

  @OptIn(ExperimentalMaterial3Api::class)
  @Composable
  override fun Content(navigator: OverlayNavigator<Action>) {
    // Remembered so that the presenter and its inProgress state survive recompositions of Content,
    // rather than being rebuilt with the flag reset to false.
    val presenter = remember { factory.create(screen, navigator) }

    PurchaseReservationContent(presenter.present())
  }
  @AssistedFactory
  fun interface Factory {

    fun create(screen: PurchaseReservationOverlayScreen): PurchaseReservationDialogContent
  }

}
