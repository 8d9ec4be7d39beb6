/*
 * Defines the holiday selection screen: the analytics location it was opened from, three holiday
 * options with title and icon resources, a State holding only an event sink, and the events it
 * accepts. The screen is parcelled by hand through its one field.
 */
package st.babyli.babylist.feature.registry.wishlist.create

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import st.babyli.babylist.R
import unnamed.AnalyticsEvents
import com.slack.circuit.runtime.CircuitUiEvent
import com.slack.circuit.runtime.CircuitUiState
import com.slack.circuit.runtime.screen.Screen

data class SelectHolidayScreen(val location: AnalyticsEvents.EventLocation) : Screen, Parcelable {
    enum class Holiday(@StringRes val titleResId: Int, @DrawableRes val iconResId: Int){
        Christmas(titleResId = R.string.christmas, iconResId = R.drawable.icon_ornament),
        Hanukkah(titleResId = R.string.hanukkah, iconResId = R.drawable.icon_menorah),
        Other(titleResId = R.string.other, iconResId = R.drawable.icon_gift_gradient),
    }

    data class State(val eventSink: (Event) -> Unit) : CircuitUiState

    sealed interface Event : CircuitUiEvent {
        data object GoBack: Event
        data class OptionSelected(val option: Holiday): Event
    }


    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only the constant's name is written, so renaming an EventLocation constant stops an
        // earlier parcel from being read back.
        parcel.writeString(location.name)
    }

    companion object CREATOR : Parcelable.Creator<SelectHolidayScreen> {
        override fun createFromParcel(parcel: Parcel): SelectHolidayScreen {
            // Throws NullPointerException if no string was written, and IllegalArgumentException
            // if the name matches no constant.
            return SelectHolidayScreen(AnalyticsEvents.EventLocation.valueOf(parcel.readString()!!))
        }

        override fun newArray(size: Int): Array<SelectHolidayScreen?> {
            return arrayOfNulls(size)
        }
    }
}
