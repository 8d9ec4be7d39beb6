/*
 * Hosts the mark-as-purchased bottom sheet as a Circuit overlay whose result is an Event. It picks
 * one presenter by the item's type, presents it on every composition, shows a progress indicator
 * while the state says it is submitting, and renders the matching UI inside the sheet. Dismissing
 * the sheet finishes the overlay with Dismiss.
 */
package st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.overlay

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import st.babyli.babylist.model.registry.RegItemType
import st.babyli.babylist.model.registry.Reservation
import com.slack.circuit.overlay.Overlay
import com.slack.circuit.overlay.OverlayNavigator
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.ProgressIndicator

class MarkAsPurchasedOverlay(
    private val screen: MarkAsPurchasedOverlayScreen,
    private val defaultFactory: MarkAsPurchasedProductOverlayPresenter.Factory,
    private val favorFactory: MarkAsPurchasedFavorOverlayPresenter.Factory,
    private val cashFundFactory: MarkAsPurchasedCashFundOverlayPresenter.Factory,
) : Overlay<MarkAsPurchasedOverlay.Event> {

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun Content(actionFunction: OverlayNavigator<Event>) {
        // Remembered with no keys, so the presenter is chosen once per overlay; Favor and CashFund
        // get their own presenters, and every other type falls back to the product presenter.
        val presenter: Presenter<out MarkAsPurchasedOverlayScreen.State> = remember {
            when (screen.regItemType) {
                RegItemType.Favor -> favorFactory.create(screen, actionFunction)
                RegItemType.CashFund -> cashFundFactory.create(screen, actionFunction)
                else -> defaultFactory.create(screen, actionFunction)
            }
        }
        val state = presenter.present()

        // Drawn next to the sheet, not inside it, whenever the current state reports submitting.
        if (state.submitting) {
            ProgressIndicator()
        }

        // Keyed on the navigator, so a new navigator gives a callback that finishes through it.
        val onDismiss = remember(actionFunction) {
            when {
                else -> {
                    {
                        actionFunction.finish(Event.Dismiss)
                    }
                }
            }
        }

        MarkAsPurchasedBottomSheet(
            onDismiss = onDismiss,
        ) {
            MarkAsPurchasedOverlayContent(state)
        }
    }

    fun interface OverlayFactory {
        fun create(
            screen: MarkAsPurchasedOverlayScreen,
        ): MarkAsPurchasedOverlay
    }

    /**
     * The overlay's result: Dismiss when the sheet is closed, or MarkPurchase carrying a
     * reservation.
     */
    sealed interface Event {
        data object Dismiss : Event
        data class MarkPurchase(val reservation: Reservation) : Event
    }
}

/** The sheet's content for the kind of item the overlay is on. */
@Composable
private fun MarkAsPurchasedOverlayContent(state: MarkAsPurchasedOverlayScreen.State) {
    when (state) {
        is MarkAsPurchasedOverlayScreen.State.Product -> MarkAsPurchasedProductOverlayUi(state)
        is MarkAsPurchasedOverlayScreen.State.Favor -> MarkAsPurchasedFavorOverlayUi(state)
        is MarkAsPurchasedOverlayScreen.State.CashFund -> MarkAsPurchasedCashFundOverlayUi(state)
    }
}
