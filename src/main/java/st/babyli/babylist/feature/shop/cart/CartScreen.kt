/*
 * Defines the cart screen's Circuit contract: the events its UI can send and the state it shows,
 * either Loading or Success with the item count and an optional bottom bar. Both states carry the
 * parent navigator and the event sink.
 */
package st.babyli.babylist.feature.shop.cart

import kotlinx.parcelize.Parcelize
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.CircuitUiEvent
import com.slack.circuit.runtime.CircuitUiState

@Parcelize
class CartScreen : Screen {
  sealed interface Event : CircuitUiEvent {
    data object CheckoutClicked : Event

    data object RefreshData : Event

    data object OnRootPopped : Event
  }

  /**
   * Each subclass overrides both properties and passes the same values to this constructor, so
   * reads through the base type match.
   */
  sealed class ScreenState(
    open val parentNavigator: Navigator,
    open val eventSink: (Event) -> Unit,
  ) : CircuitUiState {
    data class Loading(
      override val parentNavigator: Navigator,
      override val eventSink: (CartScreen.Event) -> Unit,
    ) : ScreenState(parentNavigator, eventSink)

    /**
     * isLoading lets a Success state still show loading, for example while RefreshData is in
     * progress.
     */
    data class Success(
      val isLoading: Boolean,
      val itemCount: Int,
      val bottomBarState: CartBottomBarState?,
      override val parentNavigator: Navigator,
      override val eventSink: (CartScreen.Event) -> Unit,
    ) : ScreenState(parentNavigator, eventSink)
  }

  /**
   * Display strings for the checkout bar. totalSavingsText is null when there is no savings line
   * to show.
   */
  data class CartBottomBarState(
    val estimatedTotal: String,
    val checkoutButtonText: String,
    val showPromoCodesText: Boolean,
    val totalSavingsText: String?,
  )
}
