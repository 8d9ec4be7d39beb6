/*
 * Describes the result screen for a supported insurance, keyed by a non-null state id and
 * insurance id. Both ids are written to a Parcel as two ints and read back in the same order.
 * State gives the UI the pump list and its flags, and the UI reports actions through eventSink as
 * SupportedInsuranceEvent values. Dismissed is the PopResult this screen can return.
 */
package st.babyli.babylist.feature.healthValidator

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import st.babyli.babylist.model.health.HealthInsuranceVerifierPump
import com.slack.circuit.runtime.screen.PopResult
import com.slack.circuit.runtime.CircuitUiState
import com.slack.circuit.runtime.CircuitUiEvent
import com.slack.circuit.runtime.screen.Screen

data class HealthValidatorSupportedInsuranceScreen(
    val stateId: Int,
    val insuranceId: Int,
) : Screen {

    companion object CREATOR : Parcelable.Creator<HealthValidatorSupportedInsuranceScreen> {
        override fun createFromParcel(parcel: Parcel): HealthValidatorSupportedInsuranceScreen {
            // There are no presence flags here, unlike the sheet screen. Both ids are non-null, so
            // they are read as plain ints in write order.
            val stateId = parcel.readInt()
            val insuranceId = parcel.readInt()
            return HealthValidatorSupportedInsuranceScreen(stateId, insuranceId)
        }

        override fun newArray(size: Int): Array<HealthValidatorSupportedInsuranceScreen?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(stateId)
        parcel.writeInt(insuranceId)
    }

    sealed interface SupportedInsuranceEvent : CircuitUiEvent {
        data object BackClicked : SupportedInsuranceEvent
        data object CloseClicked : SupportedInsuranceEvent
        data object DismissTaskClicked : SupportedInsuranceEvent
        data object SeeEligiblePumpsClicked : SupportedInsuranceEvent
    }

    /**
     * showDismissButton defaults to true, so a caller must pass false to hide the button. showV2
     * has no default and must always be supplied.
     */
    data class State(
        val pumps: List<HealthInsuranceVerifierPump>,
        val showDismissButton: Boolean = true,
        val showV2: Boolean,
        val eventSink: (SupportedInsuranceEvent) -> Unit,
    ) : CircuitUiState

    sealed interface ScreenResult : PopResult {
        @Parcelize
        data object Dismissed : ScreenResult
    }

}
