/*
 * Defines a parcelable Circuit screen that carries the name-and-birthday data forward; its state
 * holds the selected clothing size, null when none is chosen, and a sink for skip, back, next and
 * option-tap events.
 */
package st.babyli.babylist.feature.registry.wishlist

import kotlinx.parcelize.Parcelize
import st.babyli.babylist.feature.registry.wishlist.SizeOptions.ClothingSize
import com.slack.circuit.runtime.CircuitUiState
import com.slack.circuit.runtime.screen.Screen

@Parcelize
class ClothingSizeScreen(val nameAndBirthdayData: NameAndBirthdayScreen.NameAndBirthdayData) : Screen {
  sealed interface Event {
    data object SkipPressed : Event

    data object BackPressed : Event

    data object NextPressed : Event

    data class OptionTapped(val size: ClothingSize) : Event
  }

  data class State(val selectedSize: ClothingSize?, val eventSink: (Event) -> Unit) : CircuitUiState
}
