/*
 * Defines a parcelable Circuit screen for editing wishlist preferences, carrying the analytics
 * location it was opened from. Its State holds four text fields, an optional favorite color, a
 * loading flag and toolbar state. Every edit reaches the presenter through eventSink as one Event,
 * which carries the field's whole new TextFieldValue, so cursor and selection travel with the
 * text.
 */
package st.babyli.babylist.feature.registry.details.wishlist.preferences

import kotlinx.parcelize.Parcelize
import st.babyli.babylist.feature.registry.compose.SaveToolbarScreen
import unnamed.AnalyticsEvents
import unnamed.FavoriteColor
import com.slack.circuit.runtime.CircuitUiEvent
import com.slack.circuit.runtime.screen.Screen
import androidx.compose.ui.text.input.TextFieldValue
import com.slack.circuit.runtime.CircuitUiState

@Parcelize
data class EditWishlistPreferencesScreen(
  val location: AnalyticsEvents.EventLocation
) : Screen {

  sealed interface Event : CircuitUiEvent {
    /**
     * A null color is a valid value here, matching State's default of no favorite color.
     */
    data class FavoriteColorUpdated(val favoriteColor: FavoriteColor?) : Event
    data class LovesOneUpdated(val loves: TextFieldValue) : Event
    data class LovesTwoUpdated(val loves: TextFieldValue) : Event
    data class NeedsUpdated(val needs: TextFieldValue) : Event
    data class PleaseNoUpdated(val pleaseNo: TextFieldValue) : Event
  }

  /**
   * Every field has an empty or off default except eventSink, which the caller must always supply.
   */
  data class State(
    val isLoading: Boolean = false,
    val loves1: TextFieldValue = TextFieldValue(),
    val loves2: TextFieldValue = TextFieldValue(),
    val needs: TextFieldValue = TextFieldValue(),
    val pleaseNo: TextFieldValue = TextFieldValue(),
    val favoriteColor: FavoriteColor? = null,
    val toolbarState: SaveToolbarScreen.SaveToolbarState = SaveToolbarScreen.SaveToolbarState(),
    val eventSink: (Event) -> Unit
  ) : CircuitUiState
}
