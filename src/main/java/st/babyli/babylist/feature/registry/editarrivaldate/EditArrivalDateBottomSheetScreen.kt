/*
 * Defines the Circuit screen key for the arrival-date bottom sheet, together with its UI state,
 * one-shot effects and user events. The key carries only the analytics event location. It is made
 * Parcelable by hand: writeToParcel stores the location's enum name, and ScreenCreator reads it
 * back through EventLocation.valueOf.
 */
package st.babyli.babylist.feature.registry.editarrivaldate

import unnamed.AnalyticsEvents

import android.os.Parcel
import android.os.Parcelable
import com.slack.circuit.runtime.CircuitUiEvent
import com.slack.circuit.runtime.CircuitUiState
import com.slack.circuit.runtime.screen.Screen
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.Flow
import st.babyli.babylist.model.registry.RegistryTheme.ArrivalDisplayPreference
import unnamed.AnalyticsEvents.EventLocation
import unnamed.DateSelection

data class EditArrivalDateBottomSheetScreen(
    val eventLocation: EventLocation
) : Screen {

    data class ArrivalDateDisplay(
        val labelResId: Int,
        val value: ArrivalDisplayPreference,
        val previewText: String
    )

    /**
     * effectFlow delivers one-off effects such as toasts separately from the rest of the state
     * values.
     */
    data class State(
        val showDialogToolbar: Boolean,
        val effectFlow: Flow<Effect>,
        val dateString: String?,
        val pickerDate: DateSelection?,
        val isLoading: Boolean,
        val isSaveEnabled: Boolean,
        val showUnsavedChangesModal: Boolean,
        val showDatePicker: Boolean,
        val arrivalDatePreference: ArrivalDisplayPreference,
        val arrivalDateDisplays: ImmutableList<ArrivalDateDisplay>,
        val eventSink: (Event) -> Unit,
    ) : CircuitUiState

    /**
     * ShowToast carries the text to display.
     */
    sealed interface Effect {
        /** Toast message */
        data class ShowToast(val message: String) : Effect
    }

    sealed interface Event : CircuitUiEvent {
        data class Update(val date: DateSelection?) : Event
        data object SaveDialog : Event
        data object Save : Event
        data object DoNotSaveDialog : Event
        data object DismissDialog : Event
        data object Close : Event

        data object ToastShown : Event
        data object ToggleCheckbox : Event
        data class UpdateDisplayPreference(val arrivalDisplayPreference: ArrivalDisplayPreference) : Event
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EditArrivalDateBottomSheetScreen> = ScreenCreator()
    }

    class ScreenCreator : Parcelable.Creator<EditArrivalDateBottomSheetScreen> {
        override fun createFromParcel(parcel: Parcel): EditArrivalDateBottomSheetScreen {
            return EditArrivalDateBottomSheetScreen(
                eventLocation = EventLocation.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<EditArrivalDateBottomSheetScreen?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int {
        // Zero declares that the parcel holds no file descriptors.
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only the enum name is written, and createFromParcel must read exactly this one string in
        // the same order.
        parcel.writeString(eventLocation.name)
    }
}
