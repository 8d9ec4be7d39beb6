/*
 * Defines the date and time picker as a Circuit screen: its parcelable arguments, the Ui's events,
 * the presenter's State and the Selected result popped back to the form. Date-times cross a Parcel
 * as their string form through two parcelers, one for nullable values and one for a start that is
 * always set.
 */
package st.babyli.babylist.feature.menu.child.hostedevents.createedit.datetimepicker

import android.os.Parcel
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler
import st.babyli.babylist.feature.registry.compose.SaveToolbarScreen
import unnamed.LocalDateTimeValue
import unnamed.LocalTimeValue
import com.slack.circuit.runtime.screen.PopResult
import com.slack.circuit.runtime.screen.Screen
import unnamed.SimpleDate
import com.slack.circuit.runtime.CircuitUiState

/**
 * The event's start and optional end, picked for the create/edit form; [timeZone] is the registry's
 * zone identifier. Written from its presenter and the form that opens it.
 */
@Parcelize
@TypeParceler<LocalDateTimeValue?, DateTimePickerScreen.DateTimeParceler>
data class DateTimePickerScreen(
    val initialStart: LocalDateTimeValue?,
    val initialEnd: LocalDateTimeValue?,
    val timeZone: String?,
) : Screen {

    // Tags which end of the range a date or time event changes.
    enum class Endpoint { Start, End }

    sealed interface Event {
        data class AllDayChanged(val allDay: Boolean) : Event
        data class DateSelected(val date: SimpleDate, val endpoint: Endpoint) : Event
        data class TimeSelected(val time: LocalTimeValue, val endpoint: Endpoint) : Event
        /**
         * Carries the picker to show as a nullable PickerState, the same type State holds.
         */
        data class PickerChanged(val state: State.PickerState?) : Event
    }

    sealed interface Result : PopResult {
        @Parcelize
        @TypeParceler<LocalDateTimeValue?, DateTimeParceler>
        @TypeParceler<LocalDateTimeValue, StartParceler>
        /**
         * The start is required and written by StartParceler; the optional end uses
         * DateTimeParceler, which writes null as a null string.
         */
        data class Selected(val start: LocalDateTimeValue, val end: LocalDateTimeValue?) : Result
    }

    data class State(
        val toolbarState: SaveToolbarScreen.SaveToolbarState,
        val startDate: LocalDateTimeValue,
        val endDate: LocalDateTimeValue,
        val allDay: Boolean,
        val pickerState: PickerState?,
        val invalidEndingDateTime: Boolean,
        val eventSink: (Event) -> Unit,
    ) : CircuitUiState {
        sealed interface PickerState {
            enum class Date : PickerState { Start, End }
            enum class Time : PickerState { Start, End }
        }
    }

    object StartParceler : Parceler<LocalDateTimeValue> {
        /**
         * Reads back the text that write stored; the !! holds because write only ever runs on a
         * non-null start.
         */
        override fun create(parcel: Parcel): LocalDateTimeValue = LocalDateTimeValue.parse(parcel.readString()!!)

        override fun LocalDateTimeValue.write(parcel: Parcel, flags: Int) {
            parcel.writeString(toString())
        }
    }

    object DateTimeParceler : Parceler<LocalDateTimeValue?> {
        /**
         * A null written below reads back as null, so a missing end round-trips; any other text
         * goes through LocalDateTimeValue.parse.
         */
        override fun create(parcel: Parcel): LocalDateTimeValue? = parcel.readString()?.let(LocalDateTimeValue::parse)

        override fun LocalDateTimeValue?.write(parcel: Parcel, flags: Int) {
            parcel.writeString(this?.toString())
        }
    }
}
