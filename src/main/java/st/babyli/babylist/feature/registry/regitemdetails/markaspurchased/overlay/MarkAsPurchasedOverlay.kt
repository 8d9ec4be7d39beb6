package st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.overlay

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import st.babyli.babylist.model.registry.RegItemType
import st.babyli.babylist.model.registry.Reservation
import unnamed.ActionFunction
import com.slack.circuit.overlay.OverlayNavigator as ConsumerAdapter
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.ProgressIndicator

class MarkAsPurchasedOverlay(
    private val screen: MarkAsPurchasedOverlayScreen,
    private val defaultFactory: MarkAsPurchasedDefaultOverlayPresenter.Factory,
    private val favorFactory: MarkAsPurchasedFavorOverlayPresenter.Factory,
    private val cashFundFactory: MarkAsPurchasedCashFundOverlayPresenter.Factory,
) : ConsumerAdapter<MarkAsPurchasedOverlay.Event> {

    @Composable
    override fun Content(actionFunction: ActionFunction) {
        // remember has no keys, so the presenter is built once and keeps the first actionFunction
        // even if a later one is passed.
        val presenter: Presenter<out MarkAsPurchasedOverlayScreen.State> = remember {
            when (screen.kind) {
                // Favor and CashFund have their own presenters. Every other kind uses the default
                // one.
                RegItemType.Favor -> favorFactory.create(screen, actionFunction)
                RegItemType.CashFund -> cashFundFactory.create(screen, actionFunction)
                else -> defaultFactory.create(screen, actionFunction)
            }
        }
        val state = presenter.present()

        // The indicator is drawn alongside the sheet while submitting, not in place of it.
        if (state.submitting) {
            ProgressIndicator()
        }

        // Keyed on actionFunction so that a new actionFunction gets a fresh dismiss lambda.
        val onDismiss = remember(actionFunction) {
            when {
                else -> {
                    {
                        actionFunction.dismiss()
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

    sealed interface Event {
        data object Dismiss : Event
        data class MarkPurchase(val reservation: Reservation) : Event
    }
}
