/*
 * Defines the Circuit screen for editing a registry's first name and birthdate. It also defines
 * the UI state the presenter emits and the events the UI sends back. The screen carries only
 * RegistryAttributeData, and parcelling delegates entirely to that object's own writeToParcel and
 * CREATOR.
 */
package st.babyli.babylist.feature.registry.wishlist.menu

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.ui.text.input.TextFieldValue
import java.time.Month
import st.babyli.babylist.model.registry.RegistryAttributeData
import com.slack.circuit.runtime.CircuitUiEvent
import com.slack.circuit.runtime.CircuitUiState
import com.slack.circuit.runtime.screen.Screen

data class WishlistEditNameAndBirthdayScreen(val attributeData: RegistryAttributeData) : Screen, Parcelable {
  /**
   * The day, month and year are kept as separate fields, so a day that does not fit the month can
   * exist until the presenter clamps it.
   */
  data class State(
    val dayOfMonth: Int,
    val month: Month,
    val year: Int,
    val firstName: TextFieldValue,
    val isLoading: Boolean,
    val showFirstNameError: Boolean,
    val showUnsavedChangesModal: Boolean,
    val eventSink: (Event) -> Unit,
  ) : CircuitUiState

  sealed interface Event : CircuitUiEvent {
    data object BackPressed : Event
    data object DismissModal : Event
    data object SaveClicked : Event
    data object DoNotSaveClicked : Event
    data class NameUpdated(val nameFieldValue: TextFieldValue) : Event
    data class BirthDayOfMonthUpdated(val dayOfMonth: Int) : Event
    data class BirthMonthUpdated(val month: Month) : Event
    data class BirthYearUpdated(val year: Int) : Event
  }

  override fun describeContents() = 0

  /**
   * Writes nothing but the attribute data, which matches createFromParcel reading back exactly one
   * RegistryAttributeData.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    attributeData.writeToParcel(dest, flags)
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<WishlistEditNameAndBirthdayScreen> {
      override fun createFromParcel(parcel: Parcel): WishlistEditNameAndBirthdayScreen {
        // Reads in the same order that writeToParcel wrote.
        return WishlistEditNameAndBirthdayScreen(RegistryAttributeData.CREATOR.createFromParcel(parcel))
      }

      override fun newArray(size: Int): Array<WishlistEditNameAndBirthdayScreen?> {
        return arrayOfNulls(size)
      }
    }
  }
}
