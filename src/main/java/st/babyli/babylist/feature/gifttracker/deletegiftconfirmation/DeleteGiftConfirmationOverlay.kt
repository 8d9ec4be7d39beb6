/*
 * Shows the delete-gift confirmation sheet as an overlay and hands its caller one of two outcomes.
 * Content builds the presenter once, passing in the overlay's own navigator so the presenter can
 * finish with Delete. It then renders whatever state the presenter emits. Dismissal does not go
 * through the presenter: the sheet's dismiss callback finishes the overlay with Dismiss directly.
 */
package st.babyli.babylist.feature.gifttracker.deletegiftconfirmation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.slack.circuit.overlay.OverlayNavigator as ConsumerAdapter
import com.slack.circuit.overlay.Overlay

class DeleteGiftConfirmationOverlay(
    private val screen: DeleteGiftConfirmationScreen,
    private val presenterFactory: st.babyli.babylist.feature.gifttracker.deletegiftconfirmation.DeleteGiftConfirmationPresenter.Factory,
) : Overlay<DeleteGiftConfirmationOverlay.Result> {

    /**
     * The only two outcomes the caller can receive; Delete carries text the presenter has already
     * resolved for the chosen type.
     */
    sealed interface Result {
        data object Dismiss : Result
        data class Delete(val successMessage: String) : Result
    }

    fun interface Factory {
        fun create(
            screen: DeleteGiftConfirmationScreen,
        ): st.babyli.babylist.feature.gifttracker.deletegiftconfirmation.DeleteGiftConfirmationOverlay
    }

    @Composable
    override fun Content(resultConsumer: ConsumerAdapter<Result>) {
        // With no keys, remember creates the presenter only once while Content stays in
        // composition, so the same navigator instance serves all later recompositions.
        val presenter = remember {
            presenterFactory.create(
                screen = screen,
                navigator = resultConsumer,
            )
        }
        // Runs on every recomposition and returns a fresh State, including a new event sink.
        val state = presenter.present()

        DeleteGiftConfirmationContent(
            state = state,
            onDismiss = { resultConsumer.finish(Result.Dismiss) },
        )
    }
}
