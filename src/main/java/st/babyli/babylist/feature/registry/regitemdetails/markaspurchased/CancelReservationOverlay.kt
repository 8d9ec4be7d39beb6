/*
 * Shows the cancel-reservation prompt as a Circuit overlay that finishes with a Result. Content
 * builds one presenter from the injected factory, handing it both the screen and the overlay
 * consumer, then renders the state returned by present() through CancelReservationContent.
 */
package st.babyli.babylist.feature.registry.regitemdetails.markaspurchased

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.slack.circuit.overlay.Overlay
import com.slack.circuit.overlay.OverlayNavigator as ConsumerAdapter

class CancelReservationOverlay(private val screen: CancelReservationOverlayScreen, private val factory: CancelReservationOverlayPresenter.Factory) :
    Overlay<CancelReservationOverlay.Result> {

    interface Factory {
        fun create(screen: CancelReservationOverlayScreen): CancelReservationOverlay
    }

    /**
     * The outcome this overlay completes with, either Dismiss or Cancelled.
     */
    sealed interface Result {
        data object Dismiss : Result
        data object Cancelled : Result
    }

    @Composable
    override fun Content(consumer: ConsumerAdapter<Result>) {
        // The presenter is created once per composition and kept across recompositions.
        val presenter = remember { factory.create(screen, consumer) }
        CancelReservationContent(state = presenter.present())
    }
}
