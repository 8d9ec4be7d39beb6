package st.babyli.babylist.feature.menu.child.insertcards

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import unnamed.CardsItem
import unnamed.ItemHandler
import unnamed.ScreenKey
import unnamed.UiEvent

@Parcelize
data object InsertCardsOrdersScreen : Parcelable, ScreenKey {
  /**
   * eventSink is not parcelled and comes back as the no-op default after restore, so events are
   * dropped.
   */
  @Parcelize
  data class State(
    val loading: Boolean = false,
    val orderLimitReached: Boolean = false,
    val orders: List<CardsItem> = emptyList(),
    @IgnoredOnParcel
    val eventSink: (Event) -> Unit = {},
  ) : ItemHandler, Parcelable

  sealed interface Event : UiEvent {
    data object OnBackPressed : Event
    data object OnNewOrderPressed : Event
    /**
     * uuid identifies which order to open.
     */
    data class OnViewOrderPressed(
      val uuid: String,
    ) : Event
  }
}
