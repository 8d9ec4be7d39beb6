/*
 * Defines the parcelable cart screen and its UI contract: each State carries an eventSink through
 * which the UI sends Events. Loading holds only the sink, while Success adds item count, a loading
 * flag and an optional bottom bar.
 */
package st.babyli.babylist.feature.cart

import com.slack.circuit.runtime.CircuitUiEvent
import com.slack.circuit.runtime.CircuitUiState
import com.slack.circuit.runtime.screen.Screen
import kotlinx.parcelize.Parcelize

@Parcelize
internal class CartScreen : Screen {

  internal data class CartBottomBarState
  constructor(val estimatedTotal: String, val checkoutButtonText: String)

  sealed interface Event : CircuitUiEvent {
    data object RefreshData : Event

    data object OnRootPopped : Event

    data object CheckoutClicked : Event
  }

  /**
   * eventSink is open so each subclass redeclares it as a constructor property, which puts it in
   * that data class's equality.
   */
  sealed class State(open val eventSink: (Event) -> Unit) : CircuitUiState {
    data class Loading internal constructor(override val eventSink: (Event) -> Unit) : State(eventSink)

    data class Success
    constructor(
      val isLoading: Boolean,
      val itemCount: Int,
      val bottomBarState: CartBottomBarState?,
      override val eventSink: (Event) -> Unit,
    ) : State(eventSink)
  }
}
