package st.babyli.babylist.feature.registry.details.wishlist.preferences

import kotlinx.parcelize.Parcelize
import st.babyli.babylist.feature.registry.compose.SaveToolbarScreen
import unnamed.AnalyticsEvents
import unnamed.FavoriteColor
import unnamed.NavigationTarget
import unnamed.Screen
import unnamed.TextFieldParams
import unnamed.UiState

@Parcelize
data class EditWishlistPreferencesScreen(
  val location: AnalyticsEvents.EventLocation
) : Screen {

  sealed interface Event : NavigationTarget {
    /**
     * Null is a valid update and matches the State default of no favourite color.
     */
    data class FavoriteColorUpdated(val favoriteColor: FavoriteColor?) : Event
    data class LovesOneUpdated(val loves: TextFieldParams) : Event
    data class LovesTwoUpdated(val loves: TextFieldParams) : Event
    data class NeedsUpdated(val needs: TextFieldParams) : Event
    data class PleaseNoUpdated(val pleaseNo: TextFieldParams) : Event
  }

  /**
   * eventSink has no default, so every State must be given one. The other fields start empty, not
   * loading, with no favourite color.
   */
  data class State(
    val isLoading: Boolean = false,
    val loves1: TextFieldParams = TextFieldParams(),
    val loves2: TextFieldParams = TextFieldParams(),
    val needs: TextFieldParams = TextFieldParams(),
    val pleaseNo: TextFieldParams = TextFieldParams(),
    val favoriteColor: FavoriteColor? = null,
    val toolbarState: SaveToolbarScreen.SaveToolbarState = SaveToolbarScreen.SaveToolbarState(),
    val eventSink: (Event) -> Unit
  ) : UiState
}
