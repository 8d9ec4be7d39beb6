/*
 * Describes the screen for an unsupported insurance, which has no fields. Parcelling writes a
 * single marker int, and reading consumes that same int, so both sides of the Parcel stay in step.
 * The UI renders State and sends UnsupportedInsuranceEvent values through eventSink. Dismissed is
 * the PopResult this screen can return.
 */
package st.babyli.babylist.feature.healthValidator

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.slack.circuit.runtime.screen.PopResult
import com.slack.circuit.runtime.CircuitUiState
import com.slack.circuit.runtime.CircuitUiEvent
import com.slack.circuit.runtime.screen.Screen

/**
 * This is a plain class rather than a data class, so two instances are equal only if they are the
 * same object.
 */
class HealthValidatorUnsupportedInsuranceScreen() : Screen {

    companion object CREATOR : Parcelable.Creator<HealthValidatorUnsupportedInsuranceScreen> {
        override fun createFromParcel(parcel: Parcel): HealthValidatorUnsupportedInsuranceScreen {
            parcel.readInt() // skip the marker written by writeToParcel
            return HealthValidatorUnsupportedInsuranceScreen()
        }

        override fun newArray(size: Int): Array<HealthValidatorUnsupportedInsuranceScreen?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This is the only int written, and createFromParcel reads exactly one, so the two must change
     * together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    sealed interface UnsupportedInsuranceEvent : CircuitUiEvent {
        data object BackClicked : UnsupportedInsuranceEvent
        data object CloseClicked : UnsupportedInsuranceEvent
        data object DismissTaskClicked : UnsupportedInsuranceEvent
    }

    /**
     * showDismissButton defaults to true, so only eventSink must be supplied.
     */
    data class State(
        val showDismissButton: Boolean = true,
        val eventSink: (UnsupportedInsuranceEvent) -> Unit,
    ) : CircuitUiState

    sealed interface ScreenResult : PopResult {
        @Parcelize
        data object Dismissed : ScreenResult
    }

}
