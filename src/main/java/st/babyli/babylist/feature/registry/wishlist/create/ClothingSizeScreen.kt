/*
 * Declares a parcelable Circuit screen for picking a clothing size, carrying the analytics
 * location and wishlist data. Its state holds a selected size, which may be null, and an eventSink
 * that receives back, next, skip and size-tap events.
 */
package st.babyli.babylist.feature.registry.wishlist.create

import kotlinx.parcelize.Parcelize
import unnamed.AnalyticsEvents.EventLocation
import unnamed.Argument.ClothingSize as Size
import unnamed.RegistryEntry.Wishlist
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.CircuitUiState

@Parcelize
data class ClothingSizeScreen(val location: EventLocation, val wishlistData: Wishlist) :
  Screen {
  sealed interface Event {
    data object BackPressed : Event

    data object NextPressed : Event

    data object SkipPressed : Event

    data class OptionTapped(val size: Size) : Event
  }

  data class State(val selectedSize: Size?, val eventSink: (Event) -> Unit) : CircuitUiState
}
