/*
 * Holds the inputs and UI contract for one Circuit screen: the screen carries an EventLocation and
 * a Wishlist, its State exposes the current text fields and favorite color, and Event lists the
 * field updates and navigation presses the UI can report. The screen parcels itself by writing the
 * location's enum name and then the wishlist, and CREATOR rebuilds it through the private
 * constructor in that order.
 */
package st.babyli.babylist.feature.registry.wishlist.create

import android.os.Parcel
import android.os.Parcelable
import unnamed.AnalyticsEvents.EventLocation
import unnamed.FavoriteColor
import unnamed.RegistryEntry.Wishlist
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.CircuitUiState

data class InterestsScreen(
  val location: EventLocation,
  val wishlistData: Wishlist,
) : Screen, Parcelable {

  /**
   * Carries current field values plus eventSink, through which the UI reports each Event; unlike
   * the screen, State is not Parcelable.
   */
  data class State(
    val firstName: String,
    val loves1: String,
    val loves2: String,
    val needs: String,
    val favoriteColor: FavoriteColor?,
    val pleaseNo: String,
    val eventSink: (Event) -> Unit,
  ) : CircuitUiState

  /**
   * Update events carry the new text or chosen color, while the three navigation events carry no
   * data.
   */
  sealed interface Event {
    data class Loves1Updated(val love1: String) : Event
    data class Loves2Updated(val love2: String) : Event
    data class NeedsUpdated(val needs: String) : Event
    data class FavoriteColorSelected(val color: FavoriteColor) : Event
    data class PleaseNoUpdated(val pleaseNo: String) : Event
    data object BackPressed : Event
    data object NextPressed : Event
    data object SkipPressed : Event
  }

  /**
   * Reads fields in the order writeToParcel writes them: the location's enum name, then the
   * wishlist inline. A name not in EventLocation makes valueOf throw.
   */
  private constructor(parcel: Parcel) : this(
    EventLocation.valueOf(parcel.readString()!!),
    Wishlist.CREATOR.createFromParcel(parcel),
  )

  override fun describeContents(): Int {
    return 0
  }

  /**
   * Order must match the private constructor; the wishlist is written inline with no presence
   * marker because wishlistData is non-null.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(location.name)
    wishlistData.writeToParcel(parcel, flags)
  }

  companion object CREATOR : Parcelable.Creator<InterestsScreen> {
    override fun createFromParcel(parcel: Parcel): InterestsScreen {
      return InterestsScreen(parcel)
    }

    override fun newArray(size: Int): Array<InterestsScreen?> {
      return arrayOfNulls(size)
    }
  }
}
