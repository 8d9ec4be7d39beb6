/*
 * Defines a Circuit screen for ordering a new batch of insert cards, parameterised by whether
 * orders already exist. A presenter builds State and gives it an eventSink, and the UI sends Event
 * values back through that sink. CheckoutResult is a PopResult, so a popped screen can hand one of
 * its three outcomes back here.
 */
package st.babyli.babylist.feature.menu.child.insertcards

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import com.slack.circuit.runtime.screen.PopResult
import com.slack.circuit.runtime.CircuitUiState
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.CircuitUiEvent

@Parcelize
data class InsertCardsNewOrderScreen(
  val hasOrders: Boolean,
) : Parcelable, Screen {
  /**
   * The default quantity list comes from InsertCardsNewOrderPresenter.QUANTITIES. eventSink is
   * excluded from parceling, so a restored State holds the no-op default until a new one is built.
   */
  @Parcelize
  data class State(
    val fullscreenLoading: Boolean = false,
    val registryPassword: String? = null,
    val quantities: List<Quantity> = InsertCardsNewOrderPresenter.QUANTITIES,
    val selectedQuantity: Quantity? = null,
    val quantityError: Boolean = false,
    val showDecline: Boolean = true,
    val orderDeclinedCards: Boolean = false,
    val orderInvalidAddress: Boolean = false,
    val orderInvalidName: Boolean = false,
    @IgnoredOnParcel
    val eventSink: (Event) -> Unit = {},
  ) : CircuitUiState, Parcelable

  sealed interface Event : CircuitUiEvent {
    data object OnBackPressed : Event
    data class OnQuantitySelected(
      val quantity: Quantity,
    ) : Event

    data object OnPasswordPressed : Event
    data object OnContinuePressed : Event
    data object OnDeclinePressed : Event
  }

  sealed interface CheckoutResult : PopResult {
    @Parcelize
    data object DeclinedCards : Parcelable, CheckoutResult
    @Parcelize
    data object CheckoutClosed : Parcelable, CheckoutResult
    @Parcelize
    data object OrderPlaced : Parcelable, CheckoutResult
  }

  /**
   * amount is not range-checked, so zero or negative values are accepted.
   */
  @Parcelize
  data class Quantity(
    val amount: Int,
  ) : Parcelable
}
