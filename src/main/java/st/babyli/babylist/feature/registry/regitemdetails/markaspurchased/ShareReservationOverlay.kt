/*
 * Shows a circuit overlay with the share sheet for a reservation, built from a
 * ShareReservationOverlayScreen. The presenter is made once from the screen when the overlay is
 * constructed, and Content renders what it presents. Cancelling finishes the overlay with Dismiss,
 * the only result, which resumes the caller waiting on dispatchDialogEvent.
 */
package st.babyli.babylist.feature.registry.regitemdetails.markaspurchased

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import com.slack.circuit.overlay.OverlayNavigator as ConsumerAdapter
import com.slack.circuit.overlay.Overlay

class ShareReservationOverlay @AssistedInject constructor(
  @Assisted screen: ShareReservationOverlayScreen,
  factory: ShareReservationOverlayPresenter.Factory
) : Overlay<ShareReservationOverlay.ShareReservationOverlayResult> {

  @AssistedFactory
  interface Factory {
    fun create(screen: ShareReservationOverlayScreen): ShareReservationOverlay
  }

  sealed interface ShareReservationOverlayResult {
    data object Dismiss : ShareReservationOverlayResult {
      override fun toString() = "Dismiss"
    }
  }

  /**
   * Created at construction, so every recomposition of Content uses the same presenter.
   */
  val presenter = factory.create(screen)

  @OptIn(ExperimentalMaterial3Api::class)
  @Composable
  override fun Content(consumer: ConsumerAdapter<ShareReservationOverlayResult>) {
    val data = presenter.present()

    ShareReservationContent(
      content = data,
      onCancel = remember(consumer) { { consumer.finish(ShareReservationOverlayResult.Dismiss) } }
    )
  }
}
