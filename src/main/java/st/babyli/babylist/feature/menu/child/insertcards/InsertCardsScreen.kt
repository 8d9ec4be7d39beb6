/*
 * Defines the top-level insert-cards screen, whose state is one of four variants: Loading, Empty,
 * Orders or NewOrder.
 */
package st.babyli.babylist.feature.menu.child.insertcards

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.slack.circuit.runtime.CircuitUiState
import com.slack.circuit.runtime.screen.Screen

@Parcelize
data class InsertCardsScreen(
  val isFullscreen: Boolean,
) : Parcelable, Screen {
  sealed interface State : CircuitUiState, Parcelable {
    @Parcelize
    data object Loading : State

    /** Nothing to show yet: the share screen's tab before the entry's presenter gave a state. */
    @Parcelize
    data object Empty : State

    /**
     * Orders and NewOrder each wrap a child screen's State and carry their own isFullscreen copy
     * alongside it.
     */
    @Parcelize
    data class Orders(
      val isFullscreen: Boolean,
      val ordersState: InsertCardsOrdersScreen.State
    ) : State

    @Parcelize
    data class NewOrder(
      val isFullscreen: Boolean,
      val newOrderState: InsertCardsNewOrderScreen.State
    ) : State
  }
}
