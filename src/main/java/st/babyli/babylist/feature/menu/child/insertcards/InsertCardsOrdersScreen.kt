/*
 * Defines a singleton Circuit screen that lists existing insert-card orders, with state holding
 * loading and order-limit flags plus the CardsItem list.
 */
package st.babyli.babylist.feature.menu.child.insertcards

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import unnamed.CardsItem
import com.slack.circuit.runtime.CircuitUiState
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.CircuitUiEvent

@Parcelize
data object InsertCardsOrdersScreen : Parcelable, Screen {
  @Parcelize
  data class State(
    val loading: Boolean = false,
    val orderLimitReached: Boolean = false,
    val orders: List<CardsItem> = emptyList(),
    @IgnoredOnParcel
    val eventSink: (Event) -> Unit = {},
  ) : CircuitUiState, Parcelable

  sealed interface Event : CircuitUiEvent {
    data object OnBackPressed : Event
    data object OnNewOrderPressed : Event
    /**
     * The order is identified only by its uuid string, with no check here.
     */
    data class OnViewOrderPressed(
      val uuid: String,
    ) : Event
  }
}
