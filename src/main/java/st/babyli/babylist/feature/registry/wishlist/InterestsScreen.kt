/*
 * Defines a parcelable Circuit screen carrying the name-and-birthday data plus optional clothing
 * and shoe sizes, so they travel together. Its state holds the first name, four free-text answers
 * and a nullable favorite color. Each text answer and the color has its own update event, next to
 * skip, back and next. The first name has no update event.
 */
package st.babyli.babylist.feature.registry.wishlist

import kotlinx.parcelize.Parcelize
import model.FavoriteColor
import st.babyli.babylist.feature.registry.wishlist.SizeOptions.ClothingSize
import com.slack.circuit.runtime.CircuitUiState
import com.slack.circuit.runtime.screen.Screen

@Parcelize
data class InterestsScreen(
    val nameAndBirthdayData: NameAndBirthdayScreen.NameAndBirthdayData,
    val clothingSize: ClothingSize?,
    val shoeSize: SizeOptions.ShoeSize?
) : Screen {
  sealed interface Event {
    data object SkipPressed : Event

    data object BackPressed : Event

    data object NextPressed : Event

    data class Loves1Updated(val love1: String) : Event

    data class Loves2Updated(val love2: String) : Event

    data class PleaseNoUpdated(val pleaseNo: String) : Event

    data class NeedsUpdated(val needs: String) : Event

    data class FavoriteColorSelected(val color: FavoriteColor) : Event
  }

  data class State(
      val firstName: String,
      val loves1: String,
      val loves2: String,
      val needs: String,
      val favoriteColor: FavoriteColor?,
      val pleaseNo: String,
      val eventSink: (Event) -> Unit
  ) : CircuitUiState
}
