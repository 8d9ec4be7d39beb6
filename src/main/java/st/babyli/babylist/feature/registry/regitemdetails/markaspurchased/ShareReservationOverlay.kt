package st.babyli.babylist.feature.registry.regitemdetails.markaspurchased

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import com.slack.circuit.overlay.OverlayNavigator as ConsumerAdapter
import unnamed.ResultCallback6

class ShareReservationOverlay @AssistedInject constructor(
  @Assisted screen: ShareReservationOverlayScreen,
  factory: ShareReservationOverlayPresenter.Factory
) : ResultCallback6<ShareReservationOverlay.ShareReservationOverlayResult> {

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
   * Built once from the screen given to this overlay.
   */
  val presenter = factory.create(screen)

  @Composable
  override fun onResult(consumer: ConsumerAdapter) {
    val data = presenter.present()

    // The callback is remembered per consumer and always finishes with Dismiss, the only result
    // this overlay has.
    ShareReservationContent(
      data = data,
      durationManager = remember(consumer) { { consumer.finish(ShareReservationOverlayResult.Dismiss) } }
    )
  }
}
