/*
 * Describes a Circuit screen and its parcelable State for a step that collects a first name, a
 * birth date split into month, day and year, a turning age and a photo. The screen carries an
 * EventLocation and optional holiday data, from which type is derived. The UI sends Action values
 * through eventSink, and one-off Event values such as the add-photo overlay arrive on effectFlow.
 * The screen and State each write themselves to a Parcel field by field, and their CREATOR objects
 * read the fields back in the same order through private constructors.
 */
package st.babyli.babylist.feature.registry.wishlist.create

import android.os.Parcel
import android.os.Parcelable
import java.time.Month
import st.babyli.babylist.feature.addphoto.AddPhotoOverlay
import st.babyli.babylist.feature.addphoto.AddPhotoScreen
import st.babyli.babylist.model.registry.WishlistType
import unnamed.AnalyticsEvents.EventLocation
import kotlinx.coroutines.flow.Flow
import unnamed.EmptyFlow
import com.slack.circuit.runtime.CircuitUiEvent
import unnamed.RegistryEntry.Wishlist
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.CircuitUiState

data class NameAndBirthdayScreen(
  val location: EventLocation,
  val holidayData: Wishlist.HolidayData?,
) : Screen, Parcelable {
  /** A wishlist for a holiday when the holiday step chose one, else a birthday wishlist. */
  val type: WishlistType get() = if (holidayData != null) WishlistType.Holiday else WishlistType.Birthday

  /**
   * Defaults describe an empty form: birthday type, blank name, no date parts and errors hidden.
   * effectFlow and eventSink are not written to the parcel, so a State restored from one gets
   * EmptyFlow and the default sink that does nothing.
   */
  data class State(
    val type: WishlistType = WishlistType.Birthday,
    val firstName: String = "",
    val selectedMonth: Month? = null,
    val selectedDay: Int? = null,
    val selectedYear: Int? = null,
    val turningAge: String = "",
    val canShowErrors: Boolean = false,
    val imageUrl: String? = null,
    val tempImageUrl: String? = null,
    val effectFlow: Flow<Event> = EmptyFlow,
    val eventSink: (Action) -> Unit = {},
  ) : CircuitUiState, Parcelable {

    // Reads fields in writeToParcel order; a 0 marker means no value follows, so a null month
    // consumes only the marker. A month name not in Month makes valueOf throw.
    private constructor(parcel: Parcel) : this(
      type = WishlistType.CREATOR.createFromParcel(parcel),
      firstName = parcel.readString()!!,
      selectedMonth =
        if (parcel.readInt() == 0) {
          null
        } else {
          Month.valueOf(parcel.readString()!!)
        },
      selectedDay = if (parcel.readInt() == 0) null else parcel.readInt(),
      selectedYear = if (parcel.readInt() != 0) parcel.readInt() else null,
      turningAge = parcel.readString()!!,
      canShowErrors = parcel.readInt() != 0,
      imageUrl = parcel.readString(),
      tempImageUrl = parcel.readString(),
    )

    override fun describeContents(): Int {
      return 0
    }

    // Example: selectedMonth MARCH and selectedDay null writes 1 and "MARCH", then 0 with no day
    // value after it.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
      type.writeToParcel(parcel, flags)
      parcel.writeString(firstName)
      // Each nullable value is preceded by a 0/1 presence marker.
      if (selectedMonth == null) {
        parcel.writeInt(0)
      } else {
        parcel.writeInt(1)
        parcel.writeString(selectedMonth.name)
      }
      if (selectedDay == null) {
        parcel.writeInt(0)
      } else {
        parcel.writeInt(1)
        parcel.writeInt(selectedDay)
      }
      if (selectedYear == null) {
        parcel.writeInt(0)
      } else {
        parcel.writeInt(1)
        parcel.writeInt(selectedYear)
      }
      parcel.writeString(turningAge)
      // The reader treats any nonzero int as true.
      parcel.writeInt(if (canShowErrors) 1 else 0)
      // The image URLs go straight through writeString, which stores null itself, so they need no
      // separate marker.
      parcel.writeString(imageUrl)
      parcel.writeString(tempImageUrl)
    }

    companion object CREATOR : Parcelable.Creator<State> {
      override fun createFromParcel(parcel: Parcel): State {
        return State(parcel)
      }

      override fun newArray(size: Int): Array<State?> {
        return arrayOfNulls(size)
      }
    }
  }

  /**
   * One-off effects delivered on effectFlow rather than kept as State fields.
   */
  sealed interface Event {
    data class ShowAddPhotoModal(val overlay: AddPhotoOverlay) : Event
  }

  /**
   * Inputs the UI sends through eventSink; AddPhotoResultReceived carries the result returned from
   * the add-photo screen.
   */
  sealed interface Action : CircuitUiEvent {
    data class AddPhotoResultReceived(val result: AddPhotoScreen.SaveResult) : Action
    data class FirstNameUpdated(val firstName: String) : Action
    data class BirthMonthSelected(val month: Month) : Action
    data class BirthDaySelected(val day: Int) : Action
    data class BirthYearSelected(val year: Int) : Action
    data object ImageClicked : Action
    data object GoNext : Action
    data object GoBack : Action
  }

  /**
   * Reads the location name, then a marker, and reads holiday data only when that marker is
   * nonzero, mirroring writeToParcel.
   */
  private constructor(parcel: Parcel) : this(
    EventLocation.valueOf(parcel.readString()!!),
    holidayData =
      if (parcel.readInt() == 0) {
        null
      } else {
        Wishlist.HolidayData.CREATOR.createFromParcel(parcel)
      },
  )

  override fun describeContents() = 0

  /**
   * Example: a birthday screen with null holidayData writes only the location name and 0.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(location.name)
    if (holidayData != null) {
      parcel.writeInt(1)
      holidayData.writeToParcel(parcel, flags)
    } else {
      parcel.writeInt(0)
    }
  }

  companion object CREATOR : Parcelable.Creator<NameAndBirthdayScreen> {
    override fun createFromParcel(parcel: Parcel): NameAndBirthdayScreen {
      return NameAndBirthdayScreen(parcel)
    }

    override fun newArray(size: Int) = arrayOfNulls<NameAndBirthdayScreen?>(size)
  }
}
