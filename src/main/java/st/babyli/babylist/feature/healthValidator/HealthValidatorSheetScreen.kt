/*
 * Defines the navigation target for the health-insurance check sheet, along with the events its UI
 * can send and the states it can render. The screen carries an optional state id and an optional
 * insurance id. It writes both to a Parcel by hand and reads them back in the same order. Each
 * ScreenState holds the eventSink that the UI calls with a SheetScreenEvent, and reports whether
 * the sheet may be dismissed. Error, Loading and Select report false, while the three
 * checked-result states report true.
 */
package st.babyli.babylist.feature.healthValidator

import android.os.Parcel
import android.os.Parcelable
import st.babyli.babylist.model.health.HealthInsuranceVerifierInsurance
import st.babyli.babylist.model.health.HealthInsuranceVerifierPump
import st.babyli.babylist.model.health.HealthInsuranceVerifierState
import com.slack.circuit.runtime.CircuitUiState
import com.slack.circuit.runtime.CircuitUiEvent
import com.slack.circuit.runtime.screen.Screen

data class HealthValidatorSheetScreen(
    val stateId: Int?,
    val insuranceId: Int?,
) : Screen {

    companion object CREATOR : Parcelable.Creator<HealthValidatorSheetScreen> {
        override fun createFromParcel(parcel: Parcel): HealthValidatorSheetScreen {
            // Reads mirror writeToParcel: first a flag int, then the value only when the flag is
            // nonzero. For example, the ints 1, 7, 0 restore stateId 7 and insuranceId null.
            // Changing the write order or the flag scheme without changing these reads would
            // misalign every later field.
            val stateId = if (parcel.readInt() == 0) null else parcel.readInt()
            val insuranceId = if (parcel.readInt() == 0) null else parcel.readInt()
            return HealthValidatorSheetScreen(stateId, insuranceId)
        }

        override fun newArray(size: Int): Array<HealthValidatorSheetScreen?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable value is preceded by a presence flag (0 = null, 1 = present)
        if (stateId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The value is written only after the flag 1, so a null id takes one int and a present
            // id takes two.
            parcel.writeInt(stateId)
        }
        if (insuranceId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(insuranceId)
        }
    }

    /**
     * These are the actions the sheet UI sends through eventSink. SeeEligiblePumpsClicked carries
     * non-null ids, unlike the nullable ids on the screen itself.
     */
    sealed interface SheetScreenEvent : CircuitUiEvent {
        data class SeeEligiblePumpsClicked(
            val stateId: Int,
            val insuranceId: Int,
        ) : SheetScreenEvent

        data object UnlistedInsuranceSelected : SheetScreenEvent
        data object CloseClicked : SheetScreenEvent
        data object BackClicked : SheetScreenEvent
        data object CheckStatusClicked : SheetScreenEvent
        data object DismissTaskClicked : SheetScreenEvent
        data object NoAction : SheetScreenEvent
        data object ShowInsurances : SheetScreenEvent
        data object ShowStates : SheetScreenEvent
        data object Placeholder : SheetScreenEvent
    }

    /**
     * Holds the insurance choice used by Select. Insurance wraps a chosen entry, and Cleared marks
     * an explicit clearing, which is distinct from a null selectedInsurance.
     */
    sealed interface InsuranceEvent {
        data class Insurance(val insurance: HealthInsuranceVerifierInsurance) :
            InsuranceEvent

        data object Cleared : InsuranceEvent
    }

    sealed interface ScreenState : CircuitUiState {
        val eventSink: (SheetScreenEvent) -> Unit
        val isDismissable: Boolean

        data class Error(override val eventSink: (SheetScreenEvent) -> Unit) : ScreenState {
            override val isDismissable: Boolean
                get() = false
        }

        data class Loading(override val eventSink: (SheetScreenEvent) -> Unit) : ScreenState {
            override val isDismissable: Boolean
                get() = false
        }

        /**
         * Form state: the list of states to pick from, the current picks, per-field error flags
         * and whether a dismiss button is shown. isDismissable stays false here whatever
         * showDismissButton says.
         */
        data class Select(
            val states: List<HealthInsuranceVerifierState>,
            val selectedState: HealthInsuranceVerifierState?,
            val selectedInsurance: InsuranceEvent?,
            val showStateError: Boolean,
            val showInsuranceError: Boolean,
            val showDismissButton: Boolean,
            override val eventSink: (SheetScreenEvent) -> Unit,
        ) : ScreenState {
            override val isDismissable: Boolean
                get() = false
        }

        /**
         * Holds only the two ids, while SupportedInsuranceChecked also carries the pump list.
         */
        data class SupportedInsuranceCheckedV2(
            val stateId: Int,
            val insuranceId: Int,
            override val eventSink: (SheetScreenEvent) -> Unit,
        ) : ScreenState {
            override val isDismissable: Boolean
                get() = true

        }

        data class SupportedInsuranceChecked(
            val stateId: Int,
            val insuranceId: Int,
            val pumps: List<HealthInsuranceVerifierPump>,
            override val eventSink: (SheetScreenEvent) -> Unit,
        ) : ScreenState {
            override val isDismissable: Boolean
                get() = true

        }

        data class UnsupportedInsuranceChecked(
            val showDismissButton: Boolean,
            override val eventSink: (SheetScreenEvent) -> Unit,
        ) : ScreenState {
            override val isDismissable: Boolean
                get() = true

        }
    }

}
