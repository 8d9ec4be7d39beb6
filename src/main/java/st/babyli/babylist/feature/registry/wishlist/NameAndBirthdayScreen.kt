/*
 * Declares a Circuit screen keyed by the entry location, together with its UI state, the events
 * the UI sends, the one effect it can emit and a parcelable bundle of the collected data. The
 * state holds the first name, the birth month, day and year as separate nullable picks, and the
 * current and temporary image URLs. The state is Parcelable, but the effect flow and event sink
 * are excluded, so a restored state gets an empty flow and a no-op sink.
 */
package st.babyli.babylist.feature.registry.wishlist

import android.os.Parcel
import android.os.Parcelable
import com.slack.circuit.runtime.CircuitUiEvent
import com.slack.circuit.runtime.CircuitUiState
import com.slack.circuit.runtime.screen.Screen
import dataflow.DataFlow
import dataflow.EmptyDataFlow
import date.BirthDate
import java.time.Month
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler
import location.Location
import photo.AddPhotoResult
import photo.Overlay

@Parcelize
data class NameAndBirthdayScreen(val location: Location) : Screen {
    /**
     * Month, day and year stay null until each is picked, and canShowErrors starts false.
     */
    @Parcelize
    data class State(
        val firstName: String = "",
        val selectedMonth: Month? = null,
        val selectedDay: Int? = null,
        val selectedYear: Int? = null,
        val turningAge: String = "",
        val canShowErrors: Boolean = false,
        val imageUrl: String? = null,
        val tempImageUrl: String? = null,
        @IgnoredOnParcel val effectFlow: DataFlow<Effect> = EmptyDataFlow,
        @IgnoredOnParcel val eventSink: (Event) -> Unit = {},
    ) : CircuitUiState, Parcelable

    sealed interface Event : CircuitUiEvent {
        data class FirstNameUpdated(val firstName: String) : Event
        data class BirthMonthSelected(val month: Month) : Event
        data class BirthDaySelected(val day: Int) : Event
        data class BirthYearSelected(val year: Int) : Event
        data class AddPhotoResultReceived(val result: AddPhotoResult) : Event
        data object GoBack : Event
        data object GoNext : Event
        data object ImageClicked : Event
    }

    /**
     * The only effect asks the UI to show an add-photo modal built from the given overlay.
     */
    sealed interface Effect {
        data class ShowAddPhotoModal(val overlay: Overlay) : Effect
    }

    @Parcelize
    @TypeParceler<BirthDate, BirthDateParceler>()
    data class NameAndBirthdayData(
        val location: Location,
        val birthday: BirthDate,
        val firstName: String,
        val imageUrl: String?,
    ) : Parcelable
}

// Parcels a birthday as its string form.
private object BirthDateParceler : Parceler<BirthDate> {
    /**
     * Reads back the string that write stored and parses it; requireNotNull throws
     * IllegalArgumentException if the parcel holds a null string here.
     */
    override fun create(parcel: Parcel): BirthDate = BirthDate.parse(requireNotNull(parcel.readString()))

    override fun BirthDate.write(parcel: Parcel, flags: Int) {
        parcel.writeString(toString())
    }
}
